@file:JvmMultifileClass
@file:JvmName("ComposeSupport")

package app.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Compose functions whose JVM names Java cannot call (Color, Dp and TextUnit are value classes), under the
// names the Java screens use. Colours cross as their packed Long value.

/** The `SkippableUpdater` (boxed: it is a value class) that an inlined Layout hands to its materialized modifier. */
fun skippableUpdater(composer: Composer): Any = SkippableUpdater<Any>(composer)

/** Runs a layout's materialized modifier, then opens the content group `end`. */
fun invokeWithIndex(changed: Int, content: Function3<Any?, Composer, Int, Unit>, updater: Any, composer: Composer, end: Int) {
    content.invoke(updater, composer, changed)
    composer.startReplaceableGroup(end)
}

fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

fun transparent(): Long = Color.Transparent.value.toLong()

fun surface(colorScheme: ColorScheme): Long = colorScheme.surface.value.toLong()

fun surfaceVariant(colorScheme: ColorScheme): Long = colorScheme.surfaceVariant.value.toLong()

fun onSurface(colorScheme: ColorScheme): Long = colorScheme.onSurface.value.toLong()

fun onSurfaceVariant(colorScheme: ColorScheme): Long = colorScheme.onSurfaceVariant.value.toLong()

/** `style.copy(fontSize = fontSize.sp, fontWeight = fontWeight)`. */
fun copy(style: TextStyle, fontSize: Int, fontWeight: FontWeight?): TextStyle = style.copy(fontSize = fontSize.sp, fontWeight = fontWeight)

