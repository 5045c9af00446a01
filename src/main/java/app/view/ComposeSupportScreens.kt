@file:JvmMultifileClass
@file:JvmName("ComposeSupport")

package app.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Compose functions whose JVM names Java cannot call (Color, Dp and TextUnit are value classes), under the
// names the Java screens use. Colours cross as their packed Long value.

fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

fun transparent(): Long = Color.Transparent.value.toLong()

fun surfaceVariant(colorScheme: ColorScheme): Long = colorScheme.surfaceVariant.value.toLong()

/** `style.copy(fontSize = fontSize.sp, fontWeight = fontWeight)`. */
fun copy(style: TextStyle, fontSize: Int, fontWeight: FontWeight?): TextStyle = style.copy(fontSize = fontSize.sp, fontWeight = fontWeight)
