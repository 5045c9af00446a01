/*
 * Calls updateEnabledCallbacks on the bound receiver each time it is invoked and returns Unit, so
 * it fits anywhere a no-argument callback is taken.
 */
package app.view

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to EnabledCallbacks.updateEnabledCallbacks; every kind calls the same method.
class EnabledCallbacksUpdater(@JvmField val kind: Int, receiver: Any?) : FunctionReferenceImpl(0, receiver, EnabledCallbacks::class.java, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                when (kind) {
                    // The non-null cast throws before any call when receiver is null or is not an
                    // EnabledCallbacks.
                    0 -> (receiver as EnabledCallbacks).updateEnabledCallbacks()
                    else -> (receiver as EnabledCallbacks).updateEnabledCallbacks()
                }
                return Unit
            }

            else -> {
                when (kind) {
                    0 -> (receiver as EnabledCallbacks).updateEnabledCallbacks()
                    else -> (receiver as EnabledCallbacks).updateEnabledCallbacks()
                }
                return Unit
            }
        }
    }
}
