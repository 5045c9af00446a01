/*
 * Tells a DragObserver when a gesture's first pointer goes down, even if that down was already
 * consumed, and when that same pointer is released, whatever other pointers do.
 */
package app.radio.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

fun PreDragGesture(observer: DragObserver): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown(requireUnconsumed = false)
    observer.onDown()
    var event = awaitPointerEvent(PointerEventPass.Main)
    // Wait until the first pointer is no longer pressed.
    while (event.changes.any { it.id == down.id && it.pressed }) {
        event = awaitPointerEvent(PointerEventPass.Main)
    }
    observer.onUp()
}
