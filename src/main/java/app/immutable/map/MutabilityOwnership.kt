package app.immutable.map

/** The owner token (internal in compose-runtime) of a builder; TrieNode here copies every node it changes. */
class MutabilityOwnership
