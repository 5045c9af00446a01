package app.ui.stations

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController

// Merged dispose results of the app root's DisposableEffects; [kind] selects what is undone:
// 10 removes the lifecycle observer from its owner, 11 the destination listener from its controller.
class ListenerDisposable(@JvmField val receiver: Any?, @JvmField val kind: Int, @JvmField val payload: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            10 -> (receiver as LifecycleOwner).lifecycle.removeObserver(payload as LifecycleObserver)
            else -> (receiver as NavController).removeOnDestinationChangedListener(payload as NavController.OnDestinationChangedListener)
        }
    }
}
