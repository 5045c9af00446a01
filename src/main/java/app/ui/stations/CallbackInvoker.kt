/*
 * Wraps a string callback with its argument, so invoke passes the stored value.
 */
package app.ui.stations

internal class CallbackInvoker(private val variant: Int, private val callback: (String) -> Unit, private val value: String) {
    fun invoke() { callback(value) }
}
