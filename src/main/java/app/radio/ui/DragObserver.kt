package app.radio.ui

import androidx.compose.ui.geometry.Offset

/**
 * foundation's TextDragObserver (internal there), with the calls the drag-gesture parts make: a press (onDown) and
 * its release (onUp), and a drag's start, steps, stop and cancel.
 */
interface DragObserver {
    fun onDown()

    fun onUp()

    fun onStart(startPoint: Offset)

    fun onDrag(delta: Offset)

    fun onStop()

    fun onCancel()
}
