package app.ui.stations

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

/** The add-station dialog's dispose effect: its test player is released when the dialog leaves. */
class ReleasePlayerEffect(private val playerState: MutableState<ExoPlayer?>) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult =
        p1.onDispose { AddStationDialogKt.releasePlayer(playerState) }
}
