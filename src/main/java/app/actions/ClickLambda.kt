package app.actions

/** A click handler that runs [action]; every kind (8, 9, 13) does the same. */
class ClickLambda(private val kind: Int, private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
