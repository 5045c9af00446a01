package app.ui.internal

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalFoundationApi::class)
class OffsetLambda(
    @JvmField val measureScope: LazyLayoutMeasureScope,
    @JvmField val sizeConstraints: Long,
    @JvmField val offsetX: Int,
    @JvmField val offsetY: Int
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val width = (p1 as Number).toInt()
        val height = (p2 as Number).toInt()
        val placement = p3 as Placeable.PlacementScope.() -> Unit
        // Each dimension is grown by its offset before it is constrained. For example, a width of
        // 100 with offsetX 16 passes 116 to constrainWidth.
        val constrainedWidth = Constraints(sizeConstraints).constrainWidth(width + offsetX)
        val constrainedHeight = Constraints(sizeConstraints).constrainHeight(height + offsetY)
        // The empty map passes no extra entries to layout.
        return measureScope.layout(constrainedWidth, constrainedHeight, emptyMap(), placement)
    }
}
