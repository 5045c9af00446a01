package app.ui.stations

/** A callback that does nothing. */
class NoOpAction : () -> Unit {
    override fun invoke() = Unit
    companion object {
        /**
         * The class holds no state, so this one shared object can serve every caller.
         */
        @JvmField val instance = NoOpAction()
    }
}
