package app.navigation

import androidx.navigation.NavController
import app.ui.stations.NavigationLambda

/** The navigate and back actions of the routes (see ComposableRouteBuilder), chosen by index. */
class NavigateCallback(private val navController: NavController, private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            // The splash leaves the back stack, so back from home does not return to it.
            1 -> navController.navigate("radioBrowser") { NavigationLambda.navigateSplashAction(this) }
            2, 5 -> navController.navigate("subscription")
            3 -> navController.navigate("settings")
            // A category row runs 7 and then hands its station to AppNavHostLambda 2, which opens the player.
            7 -> {}
            10 -> navController.navigate("privacy")
            11 -> navController.navigate("terms")
            // 4, 6, 8, 9, 12 and 13 are the back actions.
            else -> navController.popBackStack()
        }
    }
}
