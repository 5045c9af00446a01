package app.ui.stations;

import cache.MusicVideoIconCache;

import continuation.Continuation;

import functions.Function2;

import runtime.MutableState;

import scope.CoroutineScope;

import suspendlambda.SuspendLambda;

import suspension.CoroutineSingletons;

import unit.Unit;

/** Coroutine that records a successful playback test. */
public final class PlaybackSuccessSetter extends SuspendLambda implements Function2 {
    public final MutableState<Boolean> $loadingState$delegate;
    public final MutableState<PlaybackResult> $statusState$delegate;

    public PlaybackSuccessSetter(MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$loadingState$delegate = mutableState;
        this.$statusState$delegate = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same two states.
        return new PlaybackSuccessSetter(this.$loadingState$delegate, this.$statusState$delegate, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        PlaybackSuccessSetter playbackSuccessSetter = (PlaybackSuccessSetter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        playbackSuccessSetter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        MusicVideoIconCache.throwOnFailure(obj);
        // releasePlayer runs first, so SUCCESS is published only after it.
        AddStationDialogKt.releasePlayer(this.$loadingState$delegate);
        PlaybackResult playbackResult = PlaybackResult.SUCCESS;
        this.$statusState$delegate.setValue(playbackResult);
        return Unit.INSTANCE;
    }
}
