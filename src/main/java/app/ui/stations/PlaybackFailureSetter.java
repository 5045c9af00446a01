package app.ui.stations;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

/** Coroutine that records a failed playback test. */
public final class PlaybackFailureSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState<ExoPlayer> $playerState$delegate;
    public final MutableState<StationCheckState> $statusState$delegate;

    public PlaybackFailureSetter(MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$playerState$delegate = mutableState;
        this.$statusState$delegate = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same two states.
        return new PlaybackFailureSetter(this.$playerState$delegate, this.$statusState$delegate, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        PlaybackFailureSetter playbackFailureSetter = (PlaybackFailureSetter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        playbackFailureSetter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // releasePlayer runs first, so FAILURE is published only after it.
        AddStationDialogKt.releasePlayer(this.$playerState$delegate);
        StationCheckState playbackResult = StationCheckState.FAILURE;
        this.$statusState$delegate.setValue(playbackResult);
        return Unit.INSTANCE;
    }
}
