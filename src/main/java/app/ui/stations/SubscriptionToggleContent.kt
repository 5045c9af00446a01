/*
 * Draws an error-coloured button that starts a device unbind through SubscriptionManager. Both
 * kinds build the same button and differ only in the UnbindDeviceAction kind (0 or 1) and the
 * StationListLambda label kind (5 or 6). The three states are shared with UnbindDeviceAction,
 * which sets unbindingState to true when clicked. The button reads that same state, so it disables
 * itself once a request starts.
 */
package app.ui.stations

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.view.invokeComposable
import com.galnelia.radio.data.SubscriptionManager

class SubscriptionToggleContent(
    private val subscriptionManager: SubscriptionManager,
    private val unbindingState: MutableState<Boolean>,
    private val successState: MutableState<Boolean>,
    private val failureState: MutableState<*>,
    private val kind: Int
) : (Composer, Int) -> Unit {
    /**
     * Hands the composer and its flags to invokeComposable together with Content.
     */
    override fun invoke(p1: Composer, p2: Int) = invokeComposable(p1, p2) { Content() }

    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                // A new action is built on each recomposition, but it always wraps the same state
                // objects, so its writes reach this button.
                val unbindAction = UnbindDeviceAction(subscriptionManager, unbindingState.anyValue(), successState.anyValue(), failureState.anyValue(), 0)
                // Disabled while an unbind request is running
                val enabled = !unbindingState.value
                Button(
                    onClick = unbindAction,
                    enabled = enabled,
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)
                ) {
                    StationListLambda(unbindingState.anyValue(), 5).invoke(this)
                }
            }
            else -> {
                val unbindAction = UnbindDeviceAction(subscriptionManager, unbindingState.anyValue(), successState.anyValue(), failureState.anyValue(), 1)
                // Reading unbindingState.value here makes a change to it recompose and disable
                // this button, as in kind 0.
                val enabled = !unbindingState.value
                Button(
                    onClick = unbindAction,
                    enabled = enabled,
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)
                ) {
                    StationListLambda(unbindingState.anyValue(), 6).invoke(this)
                }
            }
        }
    }
}
