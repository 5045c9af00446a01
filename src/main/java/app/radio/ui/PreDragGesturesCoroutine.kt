/*
 * Runs PreDragGesture for each successive gesture in a pointer input scope, so the observer gets
 * onDown and onUp for every press.
 */
package app.radio.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class PreDragGesturesCoroutine(
    val pointerScope: PointerInputScope,
    val observer: DragObserver,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        pointerScope.awaitEachGesture(PreDragGesture(observer))
    }
}
