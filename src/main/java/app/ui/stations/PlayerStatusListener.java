/*
 * Player listener that turns playback events into a check status. Each change to playing launches
 * a coroutine that sets SUCCESS, and each player error launches one that sets FAILURE. Both
 * coroutines release the player through the shared player state before they write, and they run in
 * the given scope rather than inside the player callback.
 */
package app.ui.stations;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

/** Reports the outcome of a playback test: success once playing starts, failure on a player error. */
public final class PlayerStatusListener implements Player.Listener {
    public final CoroutineScope scope;
    public final MutableState playerState;
    public final MutableState statusState;

    public PlayerStatusListener(CoroutineScope scope, MutableState<ExoPlayer> playerState, MutableState<StationCheckState> statusState) {
        this.scope = scope;
        this.playerState = playerState;
        this.statusState = statusState;
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onIsPlayingChanged(boolean isPlaying) {
        // A change to not playing is ignored, so pausing or stopping leaves the status as it was.
        if (isPlaying) {
            // The null continuation only makes a template; launch calls create on it to get the
            // instance that actually runs.
            PlaybackSuccessSetter playbackSuccessSetter = new PlaybackSuccessSetter(this.playerState, this.statusState, null);
            // The launch context and start mode are the defaults.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, playbackSuccessSetter);
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlayerError(PlaybackException playbackException) {
        Intrinsics.checkNotNullParameter(playbackException, "error");
        PlaybackFailureSetter playbackFailureSetter = new PlaybackFailureSetter(this.playerState, this.statusState, null);
        // Every event launches its own coroutine, so repeated events repeat the write, and the
        // final status is whichever coroutine runs last.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, playbackFailureSetter);
    }
}
