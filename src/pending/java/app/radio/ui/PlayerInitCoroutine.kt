package app.radio.ui

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class PlayerInitCoroutine(
    val pointerScope: PointerInputScope,
    val observer: DragObserver,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine scope argument is unused; all work runs on pointerScope.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        kotlin.jvm.internal.p_2.k(pointerScope, PlaybackStateCollector(observer))
    }
}
