package app.ui.internal

import kotlin.jvm.internal.Lambda

class OffsetLambda(
    @JvmField val provider: v.u_2,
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
        val placement = p3 as Function1<*, *>
        // Each dimension is grown by its offset before it is constrained. For example, a width of
        // 100 with offsetX 16 passes 116 to C.
        val constrainedWidth = C2.h_2.C(width + offsetX, sizeConstraints)
        val constrainedHeight = C2.h_2.A(height + offsetY, sizeConstraints)
        // The empty map passes no extra entries to S.
        return (provider as v.v_2).r.S(constrainedWidth, constrainedHeight, emptyMap<Any?, Any?>(), placement)
    }
}
