package app.graphics

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * compose-ui's VectorComponent (internal there), with the members PathPainter uses: root draws the vector scaled
 * by transformX and transformY, and a change of the root marks it dirty and calls invalidateCallback.
 */
class PathPainterState(val root: Root) {
    var dirty = true
    var invalidateCallback: () -> Unit = {}
    var transformX = 1f
    var transformY = 1f

    /** The vector's root group. */
    fun interface Root {
        fun draw(scope: DrawScope)
    }
}
