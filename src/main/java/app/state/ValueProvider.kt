/*
 * Saves the entry's current value with its kind as the receiver; an unset value throws.
 */
package app.state

class ValueProvider(val entry: StateEntry) : () -> Any? {

    override fun invoke(): Any? {
        val kind = entry.kind
        val value = entry.value ?: throw IllegalArgumentException("Value should be initialized")
        return with(kind!!) { entry.save(value) }
    }
}
