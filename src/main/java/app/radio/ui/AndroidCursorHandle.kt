/*
 * Shows a text cursor handle in a popup at a given offset, drawing either the caller's content or
 * a default handle. CursorHandle remembers a position provider keyed on the offset and passes the
 * TopMiddle reference point to HandlePopup. DefaultCursorHandle sizes a spacer and draws on it
 * through the shared SurfaceLambda.HandleDrawing modifier factory.
 */
package app.radio.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import kotlin.math.sqrt

object AndroidCursorHandle {
    @JvmField
    val CursorHandleHeight = 25f

    /**
     * Width is 2h / (1 + √2); with a height of 25 this is 50 / 2.414, about 20.7.
     */
    @JvmField
    val CursorHandleWidth = (CursorHandleHeight * 2f) / (1f + sqrt(2f))

    @JvmStatic
    @Composable
    fun CursorHandle(position: Offset, modifier: Modifier, content: (@Composable () -> Unit)?) {
        val positionProvider = remember(position) { HandlePositionProvider(position) }
        HandlePopup(positionProvider, HandleReferencePoint.TopMiddle) {
            // A null content falls back to the default handle.
            if (content == null) DefaultCursorHandle(modifier) else content()
        }
    }

    @JvmStatic
    @Composable
    fun DefaultCursorHandle(modifier: Modifier) {
        @Suppress("UNCHECKED_CAST")
        Spacer(
            modifier.size(CursorHandleWidth.dp, CursorHandleHeight.dp)
                .composed(factory = SurfaceLambda.HandleDrawing as @Composable Modifier.() -> Modifier)
        )
    }
}
