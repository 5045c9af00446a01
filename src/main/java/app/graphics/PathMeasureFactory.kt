/*
 * Two shared no-argument function objects: measureFactory builds a fresh Compose PathMeasure on
 * every call, so callers never share measuring state, and noOpAction just returns Unit.
 */
package app.graphics

import androidx.compose.ui.graphics.PathMeasure
import kotlin.jvm.internal.Lambda

// Merged no-argument lambdas; [kind] selects the body that runs.
class PathMeasureFactory(@JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    companion object {
        @JvmField
        val measureFactory = PathMeasureFactory(0)
        @JvmField
        val noOpAction = PathMeasureFactory(1)
    }
    override fun invoke(): Any? {
        when (kind) {
            0 -> return PathMeasure()
            else -> return Unit
        }
    }
}
