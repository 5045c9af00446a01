package app.radio.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class DragGesturesCoroutine(
    val pointerScope: PointerInputScope,
    val observer: DragObserver,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Variant 0 forwards the start offset. DragEndAction variant 0 reports cancel and
        // variant 1 reports stop, so a finished drag calls onStop.
        val onDragStart = DragProgressCallback(observer, 0)
        val onCancel = DragEndAction(observer, 0)
        val onEnd = DragEndAction(observer, 1)
        pointerScope.detectDragGestures(
            onDragStart = onDragStart,
            onDragEnd = onEnd,
            onDragCancel = onCancel,
        ) { _, dragAmount -> observer.onDrag(dragAmount) }
    }
}
