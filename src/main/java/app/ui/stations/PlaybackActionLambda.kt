package app.ui.stations

import androidx.compose.runtime.MutableState

/** The unbind dialog's dismiss request (kinds 4 and 5): it closes the dialog unless an unbind is running. */
class PlaybackActionLambda(
    private val kind: Int,
    private val unbindingState: MutableState<Boolean>,
    private val dialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!unbindingState.value) {
            dialogState.value = false
        }
    }
}
