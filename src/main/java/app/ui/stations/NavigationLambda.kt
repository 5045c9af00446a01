/*
 * Packs several unrelated one-argument actions into one function type, chosen by index. They mark
 * a popUpTo as inclusive, pop the back stack up to the splash route, type a navigation argument as
 * a string, or paint one of three circular backgrounds on a canvas. Callers use the shared
 * instances in the companion and pass the receiver object as param. Each branch casts param, so a
 * receiver of the wrong type fails with a ClassCastException.
 */
package app.ui.stations

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

/**
 * Shared single-argument lambdas for navigation options, navigation arguments
 * and canvas drawing, selected by [index].
 */
class NavigationLambda(
    private val index: Int
) : (Any?) -> Any? {

    /**
     * The handled branches return Unit, to fit the Unit-returning builder lambdas they stand in
     * for. Indexes 6 and above do nothing and return null.
     */
    override fun invoke(param: Any?): Any? = when (index) {
        0 -> {
            (param as PopUpToBuilder).inclusive = true
            Unit
        }
        // With inclusive set, the splash destination itself is also removed from the back stack,
        // not just the entries above it.
        1 -> {
            // popUpTo("splash") { inclusive = true }
            (param as NavOptionsBuilder).popUpTo("splash") {
                inclusive = true
            }
            Unit
        }
        2 -> {
            (param as NavArgumentBuilder).type = NavType.StringType
            Unit
        }
        // Indexes 3 to 5 share this path, and drawRing chooses the figure by index again.
        3, 4, 5 -> {
            val drawScope = param as DrawScope
            drawRing(drawScope)
            Unit
        }
        else -> null
    }

    /**
     * If this is called with any index other than 3 or 4, it reaches the else branch and draws the
     * rings.
     */
    fun drawRing(drawScope: DrawScope) {
        with(drawScope) {
            when (index) {
                // This draws a soft shadow. The default centre and radius fill the smaller side,
                // and the gradient fades from 22% black at the centre to transparent at the edge.
                3 -> drawScope.drawCircle(
                    brush = Brush.radialGradient(
                        colors = listOf(Color.Black.copy(alpha = 0.22f), Color.Transparent),
                        radius = drawScope.size.minDimension / 2f
                    )
                )
                4 -> {
                    // dark disc with a thin outline
                    drawScope.drawCircle(
                        brush = Brush.radialGradient(
                            colors = listOf(Color(0xFF2A2C2A), Color(0xFF0F100F)),
                            radius = drawScope.size.minDimension / 2f
                        )
                    )
                    // The outline uses the default centre and radius, so its 1dp stroke traces the
                    // edge of the disc drawn above.
                    drawScope.drawCircle(
                        color = Color.White.copy(alpha = 0.08f),
                        style = Stroke(1.dp.toPx())
                    )
                }
                else -> {
                    // concentric rings around the centre
                    val cx = drawScope.size.width / 2f
                    val cy = drawScope.size.height / 2f
                    val center = Offset(cx, cy)
                    // Twelve rings, each 12dp smaller in diameter than the last. For example, i =
                    // 0 gives 270dp / 2 = 135dp, and i = 11 gives (270 - 132) / 2 = 69dp. r
                    // therefore stays positive for all twelve.
                    repeat(12) { i ->
                        val r = (270 - i * 12).dp.toPx() / 2f
                        if (r > 0f) {
                            // Each ring pairs a dark 0.5dp stroke with a faint light 0.3dp stroke
                            // set 0.25dp inside it.
                            drawScope.drawCircle(Color.Black.copy(alpha = 0.35f), r, center, style = Stroke(0.5.dp.toPx()))
                            drawScope.drawCircle(Color.White.copy(alpha = 0.04f), r - 0.25.dp.toPx(), center, style = Stroke(0.3.dp.toPx()))
                        }
                    }
                }
            }
        }
    }

    /**
     * Instances hold no state besides index, so these shared values can be reused by any caller.
     */
    companion object {
        @JvmField val popUpToAction = NavigationLambda(0)
        @JvmField val navigateSplashAction = NavigationLambda(1)
        @JvmField val navArgumentAction = NavigationLambda(2)
        @JvmField val ringCanvasDrawer = NavigationLambda(3)
        @JvmField val glowCanvasDrawer = NavigationLambda(4)
        @JvmField val pulseCanvasDrawer = NavigationLambda(5)
        @JvmField val spareOne = NavigationLambda(6)
        @JvmField val spareTwo = NavigationLambda(7)
        @JvmField val spareThree = NavigationLambda(8)
        @JvmField val spareFour = NavigationLambda(9)
    }
}
