@file:JvmMultifileClass
@file:JvmName("ComposeSupport")

package app.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Runs a composable body for a class that Java hands to Compose as a compiled (Composer, Int) lambda. */
@Suppress("UNCHECKED_CAST")
fun invokeComposable(composer: Composer, changed: Int, body: @Composable () -> Unit) {
    (body as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** Java's composable lambdas (typed as giving Any?) as the Unit lambdas Compose takes; only the type changes. */
@Suppress("UNCHECKED_CAST")
private fun <T> lambda(block: Any?): T = block as T

/** A packed colour (as Java holds it) back to a Color. */
private fun color(packed: Long) = Color(packed.toULong())

fun surfaceColor(scheme: ColorScheme): Long = scheme.surface.value.toLong()

/** A corner of [size] dp, for Java. */
fun cornerSize(size: Float): CornerSize = CornerSize(size.dp)

/**
 * material3 ModalBottomSheet for Java: Dp as Float, Color as packed Long, composable lambdas of any result
 * (as Java's ComposableLambda is typed), the same defaults.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    sheetMaxWidth: Float = BottomSheetDefaults.SheetMaxWidth.value,
    shape: Shape = BottomSheetDefaults.ExpandedShape,
    containerColor: Long = BottomSheetDefaults.ContainerColor.value.toLong(),
    contentColor: Long = contentColorFor(color(containerColor)).value.toLong(),
    tonalElevation: Float = 0f,
    scrimColor: Long = BottomSheetDefaults.ScrimColor.value.toLong(),
    dragHandle: @Composable (() -> Any?)? = { BottomSheetDefaults.DragHandle() },
    contentWindowInsets: @Composable () -> WindowInsets = { BottomSheetDefaults.windowInsets },
    properties: ModalBottomSheetProperties = ModalBottomSheetDefaults.properties,
    content: @Composable ColumnScope.() -> Any?,
) = androidx.compose.material3.ModalBottomSheet(
    onDismissRequest, modifier, sheetState, sheetMaxWidth.dp, shape, color(containerColor), color(contentColor),
    tonalElevation.dp, color(scrimColor), lambda(dragHandle), contentWindowInsets, properties, lambda(content)
)
