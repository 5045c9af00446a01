package app.ui.stations;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import builders.BuildersKt;

import checks.Intrinsics;

import runtime.MutableState;

import scope.CoroutineScope;

/** Reports the outcome of a playback test: success once playing starts, failure on a player error. */
public final class PlayerStatusListener implements Player.Listener {
    public final CoroutineScope scope;
    public final MutableState loadingState;
    public final MutableState statusState;

    public PlayerStatusListener(CoroutineScope scope, MutableState<Boolean> mutableState, MutableState<PlaybackResult> mutableState2) {
        this.scope = scope;
        this.loadingState = mutableState;
        this.statusState = mutableState2;
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onIsPlayingChanged(boolean z) {
        // Only the change to playing records success. Pausing or stopping leaves the status as it
        // is, and every later start launches another success update.
        if (z) {
            PlaybackSuccessSetter playbackSuccessSetter = new PlaybackSuccessSetter(this.loadingState, this.statusState, null);
            // Mask 3 leaves the launch context and start mode at their defaults.
            BuildersKt.launch$default(this.scope, null, null, playbackSuccessSetter, 3);
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlayerError(PlaybackException playbackException) {
        Intrinsics.checkNotNullParameter(playbackException, "error");
        // An error after success replaces SUCCESS with FAILURE. Whichever update runs last decides
        // the shown status.
        PlaybackFailureSetter playbackFailureSetter = new PlaybackFailureSetter(this.loadingState, this.statusState, null);
        BuildersKt.launch$default(this.scope, null, null, playbackFailureSetter, 3);
    }
}
