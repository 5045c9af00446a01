package app.view

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import java.util.UUID

// Pieces of rememberNavController, rememberLauncherForActivityResult and DisposableEffect that the app
// root (SplashScreen.Content) inlines; the libraries keep them private.

/** The NavController saver's save step: the controller's own saved state. */
class NavStateSaver private constructor() : (SaverScope, NavHostController) -> Bundle? {
    override fun invoke(scope: SaverScope, controller: NavHostController): Bundle? = controller.saveState()

    companion object {
        @JvmField val SAVE = NavStateSaver()
    }
}

/** The NavController saver's restore step (kind 10): a new controller for context with the saved state. */
class NavStateRestorer(private val kind: Int, private val context: Context) : (Bundle) -> NavHostController {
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

/** A remembered DisposableEffect (the runtime's own class is package-private): runs effect when remembered, disposes when forgotten. */
class DisposableEffectImpl(private val effect: DisposableEffectScope.() -> DisposableEffectResult) : RememberObserver {
    private var onDispose: DisposableEffectResult? = null

    override fun onRemembered() {
        onDispose = DisposableEffectScope().effect()
    }

    override fun onForgotten() {
        onDispose?.dispose()
        onDispose = null
    }

    override fun onAbandoned() {}
}
