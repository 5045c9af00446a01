package app.ui.internal

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Holds captured arguments so that each call can pass them unchanged to LazyList.
 */
class ComposeSetterLambda(
    @JvmField val modifier: Modifier,
    @JvmField val state: LazyListState,
    @JvmField val scrollState: PaddingValues,
    @JvmField val reverse: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val shape: FlingBehavior,
    @JvmField val clipToBounds: Boolean,
    @JvmField val maxLines: Int,
    @JvmField val interactionSource: Alignment.Horizontal,
    @JvmField val colors: Arrangement.Vertical,
    @JvmField val contentPadding: Alignment.Vertical,
    @JvmField val textStyle: Arrangement.Horizontal,
    @JvmField val onValueChange: Function1<LazyListScope, Unit>,
    @JvmField val flags: Int,
    @JvmField val tint: Int,
    @JvmField val extraFlags: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val currentComposer = composer as Composer
        (changed as Number).toInt()
        // The lowest bit is always set, so a flags value of 0x6 is passed to updateChangedFlags
        // as 0x7. extraFlags is passed through as it is.
        val tmp0 = LibraryInternals.updateChangedFlags(flags or 0x1)
        val e1 = LibraryInternals.updateChangedFlags(tint)
        LibraryInternals.LazyList(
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
