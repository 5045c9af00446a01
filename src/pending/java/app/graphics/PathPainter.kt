package app.graphics

import W.c_2
import Z.g_2
import kotlin.jvm.internal.Lambda

// Merged one-argument lambdas of [PathPainterState]; [kind] selects the body that runs.
class PathPainter(@JvmField val state: PathPainterState, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                // The flag is set before the callback runs, so the callback already sees the state
                // as dirty.
                state.dirty = true
                state.invalidateCallback.invoke()
                return unit
            }

            else -> {
                val scope = p1 as g_2
                val root = state.root; val transformX = state.transformX; val transformY = state.transformY
                val offset = c_2.b
                val drawContext = scope.B()
                // The size read here is put back at the end, after the root has drawn with the
                // transform applied.
                val previousSize = drawContext.b()
                drawContext.a().o()
                drawContext.a.b(transformX, transformY, offset)
                root.draw(scope)
                drawContext.a().m()
                drawContext.c(previousSize)
                return unit
            }
        }
    }
}
