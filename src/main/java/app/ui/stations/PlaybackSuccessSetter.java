/*
 * Coroutine body that, once launched, passes the shared player state to
 * AddStationDialogKt.releasePlayer and then marks the shared check status SUCCESS. It completes in
 * one step with no suspension point.
 */
package app.ui.stations;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

/** Coroutine that records a successful playback test. */
public final class PlaybackSuccessSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState<ExoPlayer> playerState;
    public final MutableState<StationCheckState> statusState;

    public PlaybackSuccessSetter(MutableState playerState, MutableState statusState, Continuation continuation) {
        super(2, continuation);
        this.playerState = playerState;
        this.statusState = statusState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance wired to the same player and status holders. The
        // incoming scope object is ignored.
        return new PlaybackSuccessSetter(this.playerState, this.statusState, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates the instance and runs its body directly, returning Unit. This is enough because
        // the body never suspends.
        PlaybackSuccessSetter playbackSuccessSetter = (PlaybackSuccessSetter) create((CoroutineScope) obj, (Continuation) obj2);
        playbackSuccessSetter.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before the player is released or the status is
        // written.
        kotlin.ResultKt.throwOnFailure(obj);
        AddStationDialogKt.releasePlayer(this.playerState);
        this.statusState.setValue(StationCheckState.SUCCESS);
        return Unit.INSTANCE;
    }
}
