/*
 * Fills a DrawScope with a rectangular outline stroked by a sweep gradient built from the two
 * constructor colours and a fixed third colour.
 */
package app.ui.stations

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/** Draws a 2dp sweep-gradient outline; the first and last colours match for a seamless wrap. */
internal class GradientCanvasLambda(
    private val startColor: Color,
    private val endColor: Color,
) : Function1<DrawScope, Unit> {

    /**
     * Called with the receiving draw scope on each draw pass, so the stroke width follows that
     * scope's density.
     */
    override fun invoke(canvas: DrawScope) {
        // No size or offset is passed, so the rectangle spans the whole draw area.
        canvas.drawRect(
            brush = Brush.sweepGradient(
                colors = listOf(
                    startColor.copy(alpha = 0.25f),
                    endColor.copy(alpha = 0.08f),
                    Color(0xFF22D3EE).copy(alpha = 0.15f),
                    startColor.copy(alpha = 0.25f),
                ),
            ),
            style = Stroke(width = with(canvas) { 2.dp.toPx() }),
        )
    }
}
