package app.ui.stations

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** The player screen's background: the theme background, tinted teal at the top and coral at the bottom. */
class GradientBackground(
    private val colorScheme: ColorScheme,
    private val topColor: Long,
    private val bottomColor: Long,
) : Function1<DrawScope, Unit> {

    override fun invoke(canvas: DrawScope) {
        canvas.drawRect(colorScheme.background)
        canvas.drawRect(
            brush = Brush.verticalGradient(
                listOf(
                    Color(topColor.toULong()).copy(alpha = 0.18f),
                    Color.Transparent,
                    Color(bottomColor.toULong()).copy(alpha = 0.12f),
                ),
            ),
        )
    }
}
