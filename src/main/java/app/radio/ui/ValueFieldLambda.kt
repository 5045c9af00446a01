/*
 * Replays a text field call with captured arguments when it is invoked with a composer and an int,
 * in the shape of a composable lambda. The first secondary constructor records a String field for
 * BasicTextField as variant 0; the second records a TextFieldValue field for CoreTextField as
 * variant 1. Both pack their arguments into one shared set of fields whose meaning depends on the
 * variant, and render unpacks them back in each target's own parameter order.
 */
package app.radio.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import app.ui.internal.LibraryInternals.BasicTextField
import app.ui.internal.LibraryInternals.CoreTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.internal.LibraryInternals.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.jvm.internal.Lambda

/**
 * Kept private so that only the two typed constructors set the variant, which fixes the runtime
 * types of value and inputOptions. Each combined name lists what the slot holds in variant 0, then
 * variant 1.
 */
class ValueFieldLambda private constructor(
    val variant: Int,
    val value: Any,
    val onValueChange: (Any?) -> Unit,
    val modifier: Modifier,
    val enabledOrSoftWrap: Boolean,
    val readOnlyOrEnabled: Boolean,
    val textStyle: TextStyle,
    val inputOptions: Any,
    val keyboardActions: KeyboardActions,
    val singleLineOrReadOnly: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val visualTransformation: VisualTransformation,
    val onTextLayout: (TextLayoutResult) -> Unit,
    val interactionSource: MutableInteractionSource,
    val cursorBrush: Brush,
    val decorationBox: @Composable (@Composable () -> Unit) -> Unit,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Variant 0: enabled, readOnly and singleLine go into enabledOrSoftWrap, readOnlyOrEnabled and
     * singleLineOrReadOnly, and keyboardOptions goes into inputOptions.
     */
    constructor(
        value: String,
        onValueChange: (Any?) -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        readOnly: Boolean,
        textStyle: TextStyle,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        visualTransformation: VisualTransformation,
        onTextLayout: (TextLayoutResult) -> Unit,
        interactionSource: MutableInteractionSource,
        cursorBrush: Brush,
        decorationBox: @Composable (@Composable () -> Unit) -> Unit,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) : this(
        0, value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions, keyboardActions,
        singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush,
        decorationBox, changed, changed1, defaults
    )

    /**
     * Variant 1 shifts the flags: softWrap goes into the first slot, enabled into the second and
     * readOnly into the third, and imeOptions goes into inputOptions. Render reads them back with
     * the same mapping when it calls CoreTextField.
     */
    constructor(
        value: TextFieldValue,
        onValueChange: (Any?) -> Unit,
        modifier: Modifier,
        textStyle: TextStyle,
        visualTransformation: VisualTransformation,
        onTextLayout: (TextLayoutResult) -> Unit,
        interactionSource: MutableInteractionSource,
        cursorBrush: Brush,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        imeOptions: ImeOptions,
        keyboardActions: KeyboardActions,
        enabled: Boolean,
        readOnly: Boolean,
        decorationBox: @Composable (@Composable () -> Unit) -> Unit,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) : this(
        1, value, onValueChange, modifier, softWrap, enabled, textStyle, imeOptions, keyboardActions,
        readOnly, maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush,
        decorationBox, changed, changed1, defaults
    )

    /**
     * The casts on value and inputOptions hold because each constructor fixes both the variant and
     * those types. The captured changed flags get bit 0 set before updateChangedFlags, while
     * changed1 goes through updateChangedFlags as captured, and defaults is passed unchanged.
     */
    fun render(composer: Composer, changedFlags: Int) {
        when (variant) {
            0 -> BasicTextField(
                value as String, onValueChange, modifier, enabledOrSoftWrap, readOnlyOrEnabled, textStyle,
                inputOptions as KeyboardOptions, keyboardActions, singleLineOrReadOnly, maxLines, minLines,
                visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox,
                composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults
            )
            else -> CoreTextField(
                value as TextFieldValue, onValueChange, modifier, textStyle, visualTransformation, onTextLayout,
                interactionSource, cursorBrush, enabledOrSoftWrap, maxLines, minLines, inputOptions as ImeOptions,
                keyboardActions, readOnlyOrEnabled, singleLineOrReadOnly, decorationBox,
                composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults
            )
        }
    }

    /**
     * Composition calls this to re-run the field, and it hands straight over to render.
     */
    override fun invoke(p1: Composer, p2: Int) {
        render(p1, p2)
    }
}
