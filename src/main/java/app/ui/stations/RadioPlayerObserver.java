/*
 * Turns player callbacks into Compose state. On every playback state event it copies isPlaying and
 * the station built by the current MusicPlayerService into playingState and stationState, and on a
 * "playing" event it also launches LoadRecentlyPlayed in the given scope. The service is read from
 * serviceState on each event, so events that arrive before the service is set leave the playing
 * and station states unchanged.
 */
package app.ui.stations;

import app.playback.PlaybackListener;
import com.galnelia.radio.data.StationRepository;
import com.galnelia.radio.player.MusicPlayerService;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Playback listener that reacts only in onPlaybackStateChanged; the other callbacks do nothing.
 */
public final class RadioPlayerObserver implements PlaybackListener {
    /**
     * Owns the reload coroutines; cancelling this scope also cancels any reload still running.
     */
    public final CoroutineScope scope;
    public final StationRepository stationRepository;
    public final MutableState recentlyPlayedState;
    public final MutableState serviceState;
    public final MutableState playingState;
    public final MutableState stationState;

    public RadioPlayerObserver(final CoroutineScope scope, final StationRepository stationRepository, final MutableState recentlyPlayedState, final MutableState serviceState, final MutableState playingState, final MutableState stationState) {
        this.scope = scope;
        this.stationRepository = stationRepository;
        this.recentlyPlayedState = recentlyPlayedState;
        this.serviceState = serviceState;
        this.playingState = playingState;
        this.stationState = stationState;
    }

    @Override
    public final void onUpdate() {

    }

    @Override
    public final void onAlgorithmModeChanged(int mode) {
    }

    @Override
    public final void on432HzChanged(boolean enabled) {

    }

    @Override
    public final void onPlaybackStateChanged(String event, Object... args) {
        // Throws if args is null; the event handling below does not read it.
        Intrinsics.checkNotNullParameter(args, "extras");
        // Only the "playing" event reloads the recently played list. The reload runs as a
        // coroutine in scope and writes its result to recentlyPlayedState.
        if (Intrinsics.areEqual(event, "playing")) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadRecentlyPlayed(stationRepository, recentlyPlayedState, null));
        }

        // Runs for every event name, not just "playing", so any state event refreshes the playing
        // flag and station.
        MusicPlayerService playerService = (MusicPlayerService) serviceState.getValue();
        if (playerService != null) {
            playingState.setValue(playerService.isPlaying);
            // stationState takes whatever buildStation returns on each event.
            stationState.setValue(playerService.buildStation());
        }

    }

    @Override
    public final void onSleepTimerChanged(long millis) {

    }
}
