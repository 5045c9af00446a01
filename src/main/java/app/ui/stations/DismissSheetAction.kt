package app.ui.stations

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

/** The add-station sheet's dismiss action: releases the test player, then calls onDismiss. */
class DismissSheetAction(
    private val onDismiss: () -> Unit,
    private val playerState: MutableState<ExoPlayer?>,
) : () -> Unit {
    override fun invoke() {
        AddStationDialogKt.releasePlayer(playerState)
        onDismiss()
    }
}
