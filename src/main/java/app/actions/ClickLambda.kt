package app.actions

/** A click handler that calls the wrapped callback; the kind tells the screens' click sites apart. */
class ClickLambda(private val kind: Int, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
