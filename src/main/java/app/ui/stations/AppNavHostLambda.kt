/*
 * Acts as one callback whose behaviour is fixed by kind. Kinds 0 and 2 cast their argument to
 * RadioStationData and navigate to "playerDetail". Kind 1 casts it to a category string and
 * navigates to that category's detail route. Any other kind casts it to a NavGraphBuilder and
 * registers eight destinations. Each destination's content is handed to a ComposableRouteBuilder
 * that gets the same navController and its own index from 0 to 7. Every cast is unchecked, so a
 * wrong argument type for a kind throws ClassCastException.
 */
package app.ui.stations

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.galnelia.radio.RadioStationData

class AppNavHostLambda(
    private val navController: NavController,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val station = p1 as RadioStationData
                navController.navigate("playerDetail")
            }
            1 -> {
                val category = p1 as String
                // The category goes into the path as is, e.g. "Jazz" gives "categoryDetail/Jazz",
                // which is matched against the "categoryDetail/{category}" pattern registered
                // below.
                navController.navigate("categoryDetail/$category")
            }
            2 -> {
                val callbackStation = p1 as RadioStationData
                navController.navigate("playerDetail")
            }
            else -> {
                val graph = p1 as NavGraphBuilder
                graph.composable(route = "splash") {
                    ComposableRouteBuilder(navController, 0).invoke(this, it)
                }
                graph.composable(route = "radioBrowser") {
                    ComposableRouteBuilder(navController, 1).invoke(this, it)
                }
                graph.composable(route = "playerDetail") {
                    ComposableRouteBuilder(navController, 2).invoke(this, it)
                }
                // The placeholder is declared as a navArgument and set up by
                // NavigationLambda.navArgumentAction, so the back stack entry given to builder
                // index 3 carries the category.
                graph.composable(
                    route = "categoryDetail/{category}",
                    arguments = listOf(
                        navArgument("category") { NavigationLambda.navArgumentAction(this) }
                    )
                ) {
                    ComposableRouteBuilder(navController, 3).invoke(this, it)
                }
                graph.composable(route = "subscription") {
                    ComposableRouteBuilder(navController, 4).invoke(this, it)
                }
                graph.composable(route = "settings") {
                    ComposableRouteBuilder(navController, 5).invoke(this, it)
                }
                graph.composable(route = "privacy") {
                    ComposableRouteBuilder(navController, 6).invoke(this, it)
                }
                graph.composable(route = "terms") {
                    ComposableRouteBuilder(navController, 7).invoke(this, it)
                }
            }
        }
    }
}
