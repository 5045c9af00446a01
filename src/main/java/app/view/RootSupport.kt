package app.view

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import java.util.UUID

// Pieces of rememberNavController and rememberLauncherForActivityResult that the app root
// (SplashScreen.Content) inlines; the libraries keep them private.

/** The NavController saver's save step: the controller's own saved state. */
class NavStateSaver private constructor() : (SaverScope, NavHostController) -> Bundle? {
    override fun invoke(scope: SaverScope, controller: NavHostController): Bundle? = controller.saveState()

    companion object {
        @JvmField val SAVE = NavStateSaver()
    }
}

/** The NavController saver's restore step (kind 10): a new controller for context with the saved state. */
class IndexedFunction(private val kind: Int, private val context: Context) : (Bundle) -> NavHostController {
    override fun invoke(state: Bundle): NavHostController = NavControllerLambda(context, 0)().apply { restoreState(state) }
}

/** A new NavController (kind 0) with the Compose and dialog navigators. */
class NavControllerLambda(private val context: Context, private val kind: Int) : () -> NavHostController {
    override fun invoke(): NavHostController = NavHostController(context).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
    }
}

/** The activity-result registry key, made once and saved. */
object KeyFactory : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()
}
