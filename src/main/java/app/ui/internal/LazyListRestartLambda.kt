/*
 * Replays one LazyList call. The object captures every argument of that call, including its
 * changed and defaults masks, and when the runtime calls it back with a composer it composes
 * LazyList again with the same values through LibraryInternals. On the way, only the two changed
 * masks are rewritten, each passed through updateChangedFlags. The arguments and defaults go
 * through as they are.
 */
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
class LazyListRestartLambda(
    @JvmField val modifier: Modifier,
    @JvmField val state: LazyListState,
    @JvmField val contentPadding: PaddingValues,
    @JvmField val reverseLayout: Boolean,
    @JvmField val isVertical: Boolean,
    @JvmField val flingBehavior: FlingBehavior,
    @JvmField val userScrollEnabled: Boolean,
    @JvmField val beyondBoundsItemCount: Int,
    @JvmField val horizontalAlignment: Alignment.Horizontal,
    @JvmField val verticalArrangement: Arrangement.Vertical,
    @JvmField val verticalAlignment: Alignment.Vertical,
    @JvmField val horizontalArrangement: Arrangement.Horizontal,
    @JvmField val content: Function1<LazyListScope, Unit>,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val defaults: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        // The runtime passes the composer as the first argument; any other object fails here with
        // a ClassCastException.
        val currentComposer = composer as Composer
        (changedFlags as Number).toInt()
        // The lowest bit is always set, so a changed value of 0x6 is passed to updateChangedFlags
        // as 0x7. defaults is passed through as it is.
        val updatedChanged = LibraryInternals.updateChangedFlags(changed or 0x1)
        // Unlike changed, changed1 gets no extra bit; it only goes through updateChangedFlags.
        val updatedChanged1 = LibraryInternals.updateChangedFlags(changed1)
        LibraryInternals.LazyList(
            modifier,
            state,
            contentPadding,
            reverseLayout,
            isVertical,
            flingBehavior,
            userScrollEnabled,
            beyondBoundsItemCount,
            horizontalAlignment,
            verticalArrangement,
            verticalAlignment,
            horizontalArrangement,
            content,
            currentComposer,
            updatedChanged,
            updatedChanged1,
            defaults
        )
        // Unit is returned so the two-argument function still yields a value for its Any? result.
        return Unit
    }
}
