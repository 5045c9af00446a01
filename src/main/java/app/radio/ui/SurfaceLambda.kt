/*
 * Supplies composable helpers chosen by variant. Variant 0 is a composed-modifier factory: it
 * reads the selection handle color and appends a cached draw built from HandleDrawBlock,
 * rebuilding that block only when the color changes. The other variants forward content to
 * renderContent, which skips recomposition when nothing changed. The companion holds shared
 * instances, such as HandleDrawing, which AndroidCursorHandle uses.
 */
package app.radio.ui

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import kotlin.jvm.internal.Lambda

@OptIn(InternalComposeApi::class)
class SurfaceLambda(private val variant: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    fun renderContent(content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller left the parameter bits 0xe unset, the content instance is compared
        // instead: 4 marks it changed and 2 marks it unchanged.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changedInstance(content)) 4 else 2
        }
        // Nothing changed and the composer allows skipping.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        content(composer, dirty and 0xe)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceableGroup(-2126899193)
                val handleColor = composer.consume(LocalTextSelectionColors).handleColor
                composer.startReplaceableGroup(2068318685)
                val colorChanged = composer.changed(handleColor.value.toLong())
                var drawBlock = composer.rememberedValue()
                // Composer.Empty means nothing is remembered yet, so the first composition also
                // builds the block.
                if (colorChanged || drawBlock === Composer.Empty) {
                    drawBlock = HandleDrawBlock(handleColor, 0)
                    composer.updateRememberedValue(drawBlock)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                val result = modifier.then(
                    Modifier.drawWithCache(drawBlock as CacheDrawScope.() -> DrawResult)
                )
                composer.endReplaceableGroup()
                return result
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                renderContent(p1 as Function2<Composer, Int, Unit>, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val HandleDrawing = SurfaceLambda(0)

        @JvmField
        val ContentPassThrough = SurfaceLambda(1)

        @JvmField
        val ContentPassThroughAlt = SurfaceLambda(5)
    }
}
