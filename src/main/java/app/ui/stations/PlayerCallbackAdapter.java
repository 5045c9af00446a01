/*
 * Copies playback state from the player service held in serviceState into two other Compose states
 * each time a playback-state event arrives. The service's isPlaying value goes to playingFlag and
 * the result of buildStation goes to stationData, so composables that read either state recompose.
 */
package app.ui.stations;

import androidx.compose.runtime.MutableState;
import app.playback.PlaybackListener;
import com.galnelia.radio.RadioStationData;
import com.galnelia.radio.player.MusicPlayerService;

/**
 * Mirrors the bound player service into Compose state. Only onPlaybackStateChanged does anything; the other
 * callbacks are no-ops.
 */
public final class PlayerCallbackAdapter implements PlaybackListener {
    public final MutableState playingFlag;
    public final MutableState serviceState;
    public final MutableState stationData;

    public PlayerCallbackAdapter(MutableState serviceState, MutableState playingFlag, MutableState stationData) {
        this.serviceState = serviceState;
        this.playingFlag = playingFlag;
        this.stationData = stationData;
    }

    @Override
    public final void onUpdate() {}

    @Override
    public final void onPlaybackStateChanged(String event, Object... extras) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extras, "extras");
        // The event name and extras are never read, so every state-change event refreshes both
        // values in the same way.
        MusicPlayerService musicPlayerService = (MusicPlayerService) this.serviceState.getValue();
        // The service state holds null until a service is bound, and events that arrive before
        // then leave both states unchanged.
        if (musicPlayerService == null) {
            return;
        }
        this.playingFlag.setValue(musicPlayerService.isPlaying);
        // buildStation is called again on every event.
        RadioStationData station = musicPlayerService.buildStation();
        this.stationData.setValue(station);
    }

    @Override
    public final void onAlgorithmModeChanged(int mode) {}

    @Override
    public final void on432HzChanged(boolean active) {}

    @Override
    public final void onSleepTimerChanged(long millis) {}
}
