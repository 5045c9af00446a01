package app.state

class FilterPredicate(val stateSet: StateSet) : (Any?) -> Boolean {

    override fun invoke(args: Any?): Boolean {
        val v = stateSet.parentRegistry
        // Everything is accepted when the set has no parent registry.
        return v == null || v.canBeSaved(args!!)
    }
}
