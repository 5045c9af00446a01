package app.radio.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import kotlin.math.roundToInt

// foundation's selection-handle popup (internal there), as AndroidCursorHandle shows the cursor handle.

/** The point of the handle that is placed at its position; the cursor handle uses its top middle. */
enum class HandleReferencePoint {
    TopMiddle,
}

/** Places the popup with its top middle at position, relative to the anchor. */
class HandlePositionProvider(val position: Offset) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset = IntOffset(
        anchorBounds.left + position.x.roundToInt() - popupContentSize.width / 2,
        anchorBounds.top + position.y.roundToInt(),
    )
}

/** Shows content in a popup that positionProvider places at handleReferencePoint, outside system gestures. */
@Composable
fun HandlePopup(positionProvider: HandlePositionProvider, handleReferencePoint: HandleReferencePoint, content: @Composable () -> Unit) {
    Popup(
        popupPositionProvider = positionProvider,
        properties = PopupProperties(excludeFromSystemGesture = true, clippingEnabled = false),
        content = content,
    )
}
