/*
 * Maps a route index to the screen drawn for one navigation destination, and wires each screen's
 * actions to callbacks built on the shared NavController. invoke is the composable entry point: it
 * takes the ambient composer and hands off to buildRoute, which switches on index. Each callback
 * object carries the controller and its own call-site number, so the callback classes decide what
 * navigation each number performs. Only the category destination reads an argument from the back
 * stack entry.
 */
package app.ui.stations

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.NavigateCallback
import app.ui.stations.SettingsComponentsKt.SettingsScreen
import app.ui.stations.SettingsScreensKt.ProScreen
import app.ui.stations.StationListUi.HomeScreen
import app.ui.stations.PlayerDetailScreenKt.PlayerDetailScreen
import app.ui.splash.SplashScreen
import app.ui.text.TextScreen

/**
 * index is fixed for each instance, so one builder is made per destination. Index 0 is splash, 1
 * home, 2 player detail, 3 category, 4 pro, 5 settings and 6 the privacy text; any other value
 * falls through to the terms text.
 */
class ComposableRouteBuilder(
    private val navController: NavController,
    private val index: Int
) {

    /**
     * The Java screens receive the composer and a fixed changed mask of 0.
     */
    @Composable
    operator fun invoke(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) = buildRoute(animatedScope, backStackEntry, currentComposer)

    /**
     * The composer parameter is used only by the screens that are called with an explicit composer
     * and mask (PlayerDetailScreen, ProScreen and SettingsScreen). The other branches call their
     * screens as ordinary composables.
     */
    @Composable
    fun buildRoute(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer
    ) {
        // Every callback built below shares this one controller.
        val nc = navController
        when (index) {
            // Within each callback class every call site gets its own index: 1 to 13 for
            // NavigateCallback and 0 to 2 for AppNavHostLambda. A new action needs an unused
            // one.
            0 -> SplashScreen(onStart = NavigateCallback(nc, 1))
            // The arguments are positional: actions 0 and 1 of AppNavHostLambda come first, then
            // NavigateCallback 2 and 3. Their order must match HomeScreen's parameter list, or
            // each action lands on the wrong control.
            1 -> HomeScreen(
                AppNavHostLambda(nc, 0),
                AppNavHostLambda(nc, 1),
                NavigateCallback(nc, 2),
                NavigateCallback(nc, 3)
            )
            // Callbacks 4 and 5 are positional and come before the composer and mask, so they must
            // stay in the order PlayerDetailScreen declares them.
            2 -> PlayerDetailScreen(
                NavigateCallback(nc, 4),
                NavigateCallback(nc, 5),
                composer, 0
            )
            3 -> {
                // A null arguments bundle or an absent key falls back to an empty string, so
                // CategoryScreen always receives a non-null category.
                val category = backStackEntry.arguments?.getString("category") ?: ""
                CategoryScreen(
                    category = category,
                    onBack = NavigateCallback(nc, 6),
                    onStationPlayed = AppNavHostLambda(nc, 2),
                    onStationClick = NavigateCallback(nc, 7)
                )
            }
            // This branch passes one callback (8), then the composer and mask. SettingsScreen
            // below takes three callbacks (9 to 11), the composer and two trailing integer zeros.
            4 -> ProScreen(NavigateCallback(nc, 8), composer, 0)
            5 -> SettingsScreen(
                NavigateCallback(nc, 9),
                NavigateCallback(nc, 10),
                NavigateCallback(nc, 11),
                composer, 0, 0
            )
            // The body is a fixed string in code, so changing the wording means editing and
            // rebuilding. The terms branch below is the else case, reached by index 7 or by any
            // value outside 0 to 6.
            6 -> TextScreen(
                title = "Privacy Policy",
                text = "Last Updated: February 21, 2026\n\nWelcome to Harmonia Radio. Your privacy is important to us.\n\n1. Information We Collect\nWe collect minimal information required to provide our 432Hz tuning service. This includes technical data such as device type and OS version to ensure compatibility.\n\n2. Subscriptions and Payments\nPayment processing is handled through Google Play Store or other official market payment systems. We do not store your credit card information on our servers.\n\n3. Usage Data\nWe may collect anonymous usage statistics to improve our radio selection and app performance. This data is not linked to your personal identity.\n\n4. Ads\nFor free users, we display ads using Google AdMob or authorized partners. These partners may collect device identifiers to serve relevant ads.\n\n5. Contact Us\nIf you have questions about this policy, contact support@mail.example.",
                onBack = NavigateCallback(nc, 12)
            )
            else -> TextScreen(
                title = "Terms of Service",
                text = "Last Updated: February 21, 2026\n\nBy using Harmonia Radio, you agree to the following terms:\n\n1. License to Use\nWe grant you a personal, non-exclusive license to use the app for personal, non-commercial listening.\n\n2. 432Hz Tuning\nThe real-time 432Hz tuning is a digital processing effect. While many users find it beneficial, we make no medical claims regarding its effects on health or well-being.\n\n3. Pro Subscription\nPro features are available via a subscription. Subscriptions automatically renew unless cancelled through your app store account settings.\n\n4. Prohibited Conduct\nYou may not attempt to reverse engineer the app, redistribute its stream content, or bypass subscription checks.\n\n5. Limitation of Liability\nHarmonia Radio is provided \"as is\". We are not liable for any interruptions in service or data usage costs incurred while streaming.\n\n6. Changes to Terms\nWe reserve the right to modify these terms at any time. Continued use of the app constitutes acceptance of new terms.",
                onBack = NavigateCallback(nc, 13)
            )
        }
    }
}
