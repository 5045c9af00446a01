/*
 * Forwards drag events to a DragObserver. Variant 0 passes a start offset; any other variant
 * reports one pointer change's movement and then consumes it.
 */
package app.radio.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import kotlin.jvm.internal.Lambda

class DragProgressCallback(val observer: DragObserver, val variant: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> observer.onStart(p1 as Offset)
            else -> {
                val change = p1 as PointerInputChange
                observer.onDrag(change.positionChange())
                // Consuming after reporting marks the movement as handled for later pointer
                // handlers.
                change.consume()
            }
        }
    }
}
