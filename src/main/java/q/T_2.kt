package q

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.ui.stations.AddStationDialogKt

/** The add-station sheet's dismiss action (kind 15): releases the test player, then calls onDismiss. */
class T_2(
    private val onDismiss: () -> Unit,
    private val kind: Int,
    private val playerState: MutableState<ExoPlayer?>,
) : () -> Unit {
    override fun invoke() {
        AddStationDialogKt.releasePlayer(playerState)
        onDismiss()
    }
}
