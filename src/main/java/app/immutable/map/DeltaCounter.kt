package app.immutable.map

/** The counter (internal in compose-runtime) that putAll uses to count the keys both maps hold. */
class DeltaCounter(var count: Int = 0)
