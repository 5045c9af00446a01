/*
 * Draws a text button whose click runs a PlayerControlLambda bound to checkedState. Kind 0 uses
 * lambda kind 12 with CANCEL_BUTTON, and any other kind uses 14 with CANCEL_BUTTON_ALT. The button
 * is enabled only while enabledState holds false.
 */
package app.ui.stations

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.radio.ui.PlayerControlLambda
import app.view.invokeComposable

class ToggleSwitchContent(
    private val kind: Int,
    private val checkedState: MutableState<Boolean>,
    private val enabledState: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) = invokeComposable(p1, p2) { Content() }

    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                // remember has no keys, so the lambda built on first composition is kept even if a
                // different checkedState object is passed later. The cast fails at runtime unless
                // PlayerControlLambda is a Function0.
                val valueSetter = remember { PlayerControlLambda(checkedState, 12) } as () -> Unit
                val enabled = !enabledState.value
                TextButton(
                    onClick = valueSetter,
                    enabled = enabled,
                    content = CANCEL_BUTTON
                )
            }
            else -> {
                val valueSetter = remember { PlayerControlLambda(checkedState, 14) } as () -> Unit
                val enabled = !enabledState.value
                TextButton(
                    onClick = valueSetter,
                    enabled = enabled,
                    content = CANCEL_BUTTON_ALT
                )
            }
        }
    }
}
