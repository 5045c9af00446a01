package app.state

class FilterPredicate(val edits: StateSet) : (Any?) -> Boolean {

    override fun invoke(args: Any?): Boolean {
        val v = edits.validator
        // Everything is accepted when the set has no validator.
        return v == null || v.canBeSaved(args!!)
    }
}
