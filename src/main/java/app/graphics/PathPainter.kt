/*
 * Callbacks over one PathPainterState. Kind 0 ignores its argument and sets dirty before firing
 * the invalidate callback, so the callback already sees the flag set. Any other kind draws the
 * root into the given DrawScope, scaled by transformX and transformY about the origin.
 */
package app.graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.internal.Lambda

// Merged one-argument lambdas of [PathPainterState]; [kind] selects the body that runs.
class PathPainter(@JvmField val state: PathPainterState, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                state.dirty = true
                state.invalidateCallback.invoke()
                return Unit
            }

            else -> {
                val scope = p1 as DrawScope
                val root = state.root; val transformX = state.transformX; val transformY = state.transformY
                val offset = Offset.Zero
                val drawContext = scope.drawContext
                val previousSize = drawContext.size
                // Save and restore bracket the scale so that only root's drawing is scaled, and
                // writing previousSize back keeps any size change made while drawing from leaking
                // out.
                drawContext.canvas.save()
                drawContext.transform.scale(transformX, transformY, offset)
                root.draw(scope)
                drawContext.canvas.restore()
                drawContext.size = previousSize
                return Unit
            }
        }
    }
}
