/*
 * Takes one argument and ignores it; Instance is a shared one-argument copy.
 */
package app.radio.ui

import kotlin.jvm.internal.Lambda

class NoOpConsumer(arity: Int) : Lambda<Unit>(arity), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {}

    companion object {
        @JvmField
        val Instance = NoOpConsumer(1)
    }
}
