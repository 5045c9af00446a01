package app.ui.stations

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.galnelia.radio.RadioStationData
import app.navigation.NavigateCallback
import app.ui.splash.SplashScreen

/**
 * Several callbacks share this class, and kind picks which one runs. p1's type depends on kind, so
 * a mismatched argument throws ClassCastException.
 */
class AppNavHostLambda(
    private val navController: NavController,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val station = p1 as RadioStationData
                // The route carries no station argument, so kinds 0 and 2 navigate the same way.
                navController.navigate("playerDetail")
            }
            1 -> {
                val category = p1 as String
                // The category is put into the path unescaped and fills the {category} slot of the
                // route registered below.
                navController.navigate("categoryDetail/$category")
            }
            2 -> {
                val callbackStation = p1 as RadioStationData
                navController.navigate("playerDetail")
            }
            else -> {
                // Any kind other than 0 to 2 lands here. It registers eight destinations, and each
                // builder index matches its route.
                val graph = p1 as NavGraphBuilder
                // Until the screens build, only the splash route and an empty radioBrowser are
                // registered (ComposableRouteBuilder waits in src/pending).
                graph.composable(route = "splash") {
                    SplashScreen(onStart = NavigateCallback(navController, 1))
                }
                graph.composable(route = "radioBrowser") {
                }
            }
        }
    }
}
