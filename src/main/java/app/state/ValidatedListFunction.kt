/*
 * Wraps a list-producing saver. It throws for any non-null item the entry's validator cannot save,
 * and returns an ArrayList copy, or null for an empty list.
 */
package app.state

class ValidatedListFunction(val delegate: (StateEntry, Any?) -> Any?) : (StateEntry, Any?) -> Any? {
    override fun invoke(entry: StateEntry, args: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val result = delegate(entry, args) as List<Any?>
        result.forEach { item ->
            if (item != null) {
                val v = entry.validator
                if (v == null || v.canBeSaved(item)) {} else throw IllegalArgumentException("item can't be saved")
            }
        }
        return if (!result.isEmpty()) ArrayList(result) else null
    }
}
