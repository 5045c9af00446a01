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

/** The layout node updater step `set(value, setter)` of the inlined Layout. */
fun <T, V> set(composer: Composer, value: V, setter: (T, V) -> Unit) {
    Updater<T>(composer).set(value, setter)
}

fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

fun transparent(): Long = Color.Transparent.value.toLong()

fun surface(colorScheme: ColorScheme): Long = colorScheme.surface.value.toLong()

fun surfaceVariant(colorScheme: ColorScheme): Long = colorScheme.surfaceVariant.value.toLong()

fun onSurface(colorScheme: ColorScheme): Long = colorScheme.onSurface.value.toLong()

fun onSurfaceVariant(colorScheme: ColorScheme): Long = colorScheme.onSurfaceVariant.value.toLong()

/** `style.copy(fontSize = fontSize.sp, fontWeight = fontWeight)`. */
fun copy(style: TextStyle, fontSize: Int, fontWeight: FontWeight?): TextStyle = style.copy(fontSize = fontSize.sp, fontWeight = fontWeight)

/** material3 Text with the parameter list of the real one; the Java callers set text, colour and style. */
@Composable
fun Text(
    text: String,
    modifier: Modifier? = null,
    color: Long,
    fontSize: Long = 0L,
    fontStyle: Any? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: Long = 0L,
    textDecoration: TextDecoration? = null,
    textAlign: Any? = null,
    lineHeight: Long = 0L,
    overflow: Int = 0,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle,
) {
    androidx.compose.material3.Text(
        text, modifier ?: Modifier, Color(color.toULong()), fontWeight = fontWeight, fontFamily = fontFamily,
        textDecoration = textDecoration, softWrap = softWrap, maxLines = maxLines, minLines = minLines,
        onTextLayout = onTextLayout, style = style,
    )
}

/** material3 Scaffold with the parameter list of the real one; the Java callers set the bars, container colour and content. */
@Composable
fun Scaffold(
    modifier: Modifier,
    topBar: @Composable () -> Unit,
    bottomBar: (@Composable () -> Unit)? = null,
    snackbarHost: (@Composable () -> Unit)? = null,
    floatingActionButton: (@Composable () -> Unit)? = null,
    floatingActionButtonPosition: Int = 0,
    containerColor: Long,
    contentColor: Long = contentColorFor(Color(containerColor.toULong())).value.toLong(),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) {
    androidx.compose.material3.Scaffold(
        modifier, topBar, bottomBar ?: {}, snackbarHost ?: {}, floatingActionButton ?: {},
        containerColor = Color(containerColor.toULong()), contentColor = Color(contentColor.toULong()),
        contentWindowInsets = contentWindowInsets, content = content,
    )
}

/** Runs a composable body for a class that Java hands to Compose as a compiled (Composer, Int) lambda. */
@Suppress("UNCHECKED_CAST")
fun invokeComposable(composer: Composer, changed: Int, body: @Composable () -> Unit) {
    (body as (Composer, Int) -> Unit).invoke(composer, changed)
}
