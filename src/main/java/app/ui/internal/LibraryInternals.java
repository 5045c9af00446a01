/*
 * Static forwarders let Kotlin code reach library members it cannot call directly. Some are
 * composables invoked with an explicit Composer, changed masks and a defaults bitmask. Others are
 * getters whose JVM names carry a module suffix. Each method passes its arguments on in the same
 * order and returns what its target returns, with no logic of its own. The restart lambdas, such
 * as LazyListRestartLambda, call the composable forwarders with masks already run through
 * updateChangedFlags.
 */
package app.ui.internal;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntRange;
import okhttp3.CertificatePinner;
import okhttp3.internal.tls.CertificateChainCleaner;

/**
 * Library members the Kotlin library copies cannot call themselves: members that are internal in their library,
 * and composables called with an explicit composer, as the restart lambdas replay them. Each only passes its
 * arguments on.
 */
@SuppressWarnings("unchecked")
public final class LibraryInternals {
    /**
     * The constructor is private, so no instance can be made from outside; callers use the static
     * members only.
     */
    private LibraryInternals() {
    }

    /**
     * Takes LazyList's parameters, followed by the composer, the two changed masks and the
     * defaults bitmask, in the order LazyListKt.LazyList expects them.
     */
    public static void LazyList(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            boolean isVertical, FlingBehavior flingBehavior, boolean userScrollEnabled, int beyondBoundsItemCount,
            Alignment.Horizontal horizontalAlignment, Arrangement.Vertical verticalArrangement,
            Alignment.Vertical verticalAlignment, Arrangement.Horizontal horizontalArrangement,
            Function1<? super LazyListScope, Unit> content, Composer composer, int changed, int changed1, int defaults) {
        LazyListKt.LazyList(modifier, state, contentPadding, reverseLayout, isVertical, flingBehavior, userScrollEnabled,
                beyondBoundsItemCount, horizontalAlignment, verticalArrangement, verticalAlignment, horizontalArrangement,
                content, composer, changed, changed1, defaults);
    }

    /**
     * decorationBox arrives as Object and is cast to the Function3 type BasicTextField takes, so
     * an object that is not a Function3 fails at the cast with a ClassCastException.
     */
    public static void BasicTextField(String value, Function1<? super String, Unit> onValueChange, Modifier modifier,
            boolean enabled, boolean readOnly, TextStyle textStyle, KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines,
            VisualTransformation visualTransformation, Function1<? super TextLayoutResult, Unit> onTextLayout,
            MutableInteractionSource interactionSource, Brush cursorBrush, Object decorationBox, Composer composer,
            int changed, int changed1, int defaults) {
        BasicTextFieldKt.BasicTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions,
                keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource,
                cursorBrush, (Function3<? super Function2<? super Composer, ? super Integer, Unit>, ? super Composer, ? super Integer, Unit>) decorationBox,
                composer, changed, changed1, defaults);
    }

    /**
     * Differs from BasicTextField in taking a TextFieldValue rather than a String and in adding
     * softWrap and imeOptions. decorationBox is cast to Function3 in the same way.
     */
    public static void CoreTextField(TextFieldValue value, Function1<? super TextFieldValue, Unit> onValueChange,
            Modifier modifier, TextStyle textStyle, VisualTransformation visualTransformation,
            Function1<? super TextLayoutResult, Unit> onTextLayout, MutableInteractionSource interactionSource,
            Brush cursorBrush, boolean softWrap, int maxLines, int minLines, ImeOptions imeOptions,
            KeyboardActions keyboardActions, boolean enabled, boolean readOnly, Object decorationBox, Composer composer,
            int changed, int changed1, int defaults) {
        CoreTextFieldKt.CoreTextField(value, onValueChange, modifier, textStyle, visualTransformation, onTextLayout,
                interactionSource, cursorBrush, softWrap, maxLines, minLines, imeOptions, keyboardActions, enabled, readOnly,
                (Function3<? super Function2<? super Composer, ? super Integer, Unit>, ? super Composer, ? super Integer, Unit>) decorationBox,
                composer, changed, changed1, defaults);
    }

    /**
     * Forwards to the runtime's updateChangedFlags, which the restart lambdas apply to their
     * changed masks before they replay a composable.
     */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The index range around the first visible item whose keys a lazy list maps (LazyListState.nearestRange). */
    public static IntRange nearestRange(LazyListState state) {
        // Reads the getter with the foundation release suffix, the JVM name the internal
        // nearestRange property has when seen from outside foundation.
        return state.getNearestRange$foundation_release();
    }

    /** The sheet's confirmValueChange callback. */
    public static Function1<SheetValue, Boolean> confirmValueChange(SheetState state) {
        // Reaches the callback through the sheet's internal anchored draggable state; both getters
        // carry the material3 release suffix.
        return state.getAnchoredDraggableState$material3_release().getConfirmValueChange$material3_release();
    }

    public static CertificateChainCleaner certificateChainCleaner(CertificatePinner pinner) {
        // Returns the pinner's chain cleaner through its getter with the okhttp suffix, the name
        // that internal member has on the JVM.
        return pinner.getCertificateChainCleaner$okhttp();
    }
}
