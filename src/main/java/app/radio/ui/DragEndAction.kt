/*
 * Ends a drag on a DragObserver: DragGesturesCoroutine passes variant 0 as onDragCancel and
 * variant 1 as onDragEnd.
 */
package app.radio.ui

import kotlin.jvm.internal.Lambda

class DragEndAction(val observer: DragObserver, val variant: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (variant) {
            // Variant 0 cancels; every other variant stops.
            0 -> observer.onCancel()
            else -> observer.onStop()
        }
    }
}
