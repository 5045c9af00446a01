package app.radio.ui

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import kotlin.jvm.internal.Lambda

/**
 * Captures every BasicText argument so the same call can be replayed later with its original
 * flags.
 */
class ActionButtonLambda(
    val text: String,
    val modifier: Modifier,
    val style: TextStyle,
    val onTextLayout: (TextLayoutResult) -> Unit,
    val overflow: TextOverflow,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val changed: Int,
    val defaults: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * p2 is unused. The captured changed is passed with bit 0 set, and defaults is passed
     * unchanged.
     */
    override fun invoke(p1: Composer, p2: Int) {
        BasicText(
            text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines,
            p1, updateChangedFlags(changed or 1), defaults
        )
    }
}
