package app.ui.internal

import kotlin.jvm.internal.Lambda

/**
 * Holds captured arguments so that each call can pass them unchanged to kotlin.jvm.internal.p_2.f.
 */
class ComposeSetterLambda(
    @JvmField val modifier: R.q_2,
    @JvmField val state: app.ui.internal.G_2,
    @JvmField val scrollState: t.S_2,
    @JvmField val reverse: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val shape: r.c0_2,
    @JvmField val clipToBounds: Boolean,
    @JvmField val maxLines: Int,
    @JvmField val interactionSource: R.c_2,
    @JvmField val colors: t.g_2,
    @JvmField val contentPadding: R.d_2,
    @JvmField val textStyle: t.e_2,
    @JvmField val onValueChange: Function1<*, *>,
    @JvmField val flags: Int,
    @JvmField val tint: Int,
    @JvmField val extraFlags: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val currentComposer = composer as F.n_2
        (changed as Number).toInt()
        // The lowest bit is always set, so a flags value of 0x6 is passed to e1 as 0x7. extraFlags
        // is passed through as it is.
        val tmp0 = F.t_2.e1(flags or 0x1)
        val e1 = F.t_2.e1(tint)
        kotlin.jvm.internal.p_2.f(
            modifier,
            state,
            scrollState,
            reverse,
            enabled,
            shape,
            clipToBounds,
            maxLines,
            interactionSource,
            colors,
            contentPadding,
            textStyle,
            onValueChange,
            currentComposer,
            tmp0,
            e1,
            extraFlags
        )
        return Unit
    }
}
