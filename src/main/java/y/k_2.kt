package y

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.ui.stations.AddStationDialogKt

/** The add-station dialog's dispose effect (kind 2): its test player is released when the dialog leaves. */
class k_2(private val playerState: MutableState<ExoPlayer?>, private val kind: Int) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult =
        p1.onDispose { AddStationDialogKt.releasePlayer(playerState) }
}
