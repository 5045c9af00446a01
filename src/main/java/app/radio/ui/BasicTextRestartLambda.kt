package app.radio.ui

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.internal.LibraryInternals.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import kotlin.jvm.internal.Lambda

/**
 * Captures every BasicText argument so the same call can be replayed later with its original
 * flags.
 */
class BasicTextRestartLambda(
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
     * p2 is unused. The captured changed is passed with bit 0 set. Every argument is passed, so
     * defaults is not needed. Kotlin cannot pass a composer to BasicText itself, so the call runs
     * in a composable lambda that is given the composer.
     */
    override fun invoke(p1: Composer, p2: Int) {
        val replay: @Composable () -> Unit = {
            BasicText(
                text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (replay as (Composer, Int) -> Unit)(p1, updateChangedFlags(changed or 1))
    }
}
