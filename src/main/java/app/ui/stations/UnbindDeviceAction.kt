/*
 * Click handler that marks an unbind as running and asks SubscriptionManager to unbind the device.
 * It passes an UnbindCallbacks holding the same three states, with kind 1 for action kind 0 and
 * kind 2 otherwise.
 */
package app.ui.stations

import androidx.compose.runtime.MutableState
import com.galnelia.radio.data.SubscriptionManager

class UnbindDeviceAction(
    private val subscriptionManager: SubscriptionManager,
    private val unbindingState: MutableState<Any?>,
    private val successState: MutableState<Any?>,
    private val failureState: MutableState<Any?>,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                // This is set before the call, so any callback run during or after unbindDevice
                // already finds the request marked running.
                unbindingState.value = true
                subscriptionManager.unbindDevice(
                    UnbindCallbacks(unbindingState, successState, failureState, 1)
                )
            }
            else -> {
                unbindingState.value = true
                subscriptionManager.unbindDevice(
                    UnbindCallbacks(unbindingState, successState, failureState, 2)
                )
            }
        }
    }
}
