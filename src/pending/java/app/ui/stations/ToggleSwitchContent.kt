package app.ui.stations

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.common.StateUpdateAction

class ToggleSwitchContent(
    private val kind: Int,
    private val checkedState: MutableState<Boolean>,
    private val enabledState: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // remember has no keys, so the action built on first composition stays in use even
                // if checkedState changes later.
                val valueSetter = remember { StateUpdateAction(checkedState, 12) }
                // The button is enabled only while enabledState holds false.
                val enabled = !enabledState.value
                TextButton(
                    onClick = valueSetter,
                    enabled = enabled,
                    content = FirstButtonLabel.content
                )
            }
            else -> {
                val valueSetter = remember { StateUpdateAction(checkedState, 14) }
                val enabled = !enabledState.value
                TextButton(
                    onClick = valueSetter,
                    enabled = enabled,
                    content = SecondButtonLabel.content
                )
            }
        }
    }
}
