package app.radio.ui

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate

/**
 * The draw block of foundation's cursor handle (a private lambda there): after the content, a drop of color half
 * as wide as the handle is drawn, a circle with its top-left quarter squared off, turned 45 degrees to point up.
 */
class HandleDrawBlock(val color: Color, val kind: Int) : (CacheDrawScope) -> DrawResult {
    override fun invoke(p1: CacheDrawScope): DrawResult {
        val radius = p1.size.width / 2f
        return p1.onDrawWithContent {
            drawContent()
            translate(left = radius) {
                rotate(degrees = 45f, pivot = Offset.Zero) {
                    drawCircle(color, radius, Offset(radius, radius))
                    drawRect(color, Offset.Zero, Size(radius, radius))
                }
            }
        }
    }
}
