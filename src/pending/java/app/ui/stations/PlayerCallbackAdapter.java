package app.ui.stations;

import app.playback.PlaybackListener;
import com.galnelia.radio.RadioStationData;
import com.galnelia.radio.player.MusicPlayerService;

/**
 * Mirrors the bound player service into Compose state. Only onPlaybackStateChanged does anything; the other
 * callbacks are no-ops.
 */
public final class PlayerCallbackAdapter implements PlaybackListener {
    public final F.h0_2 playingFlag;
    public final F.h0_2 serviceState;
    public final F.h0_2 stationData;

    public PlayerCallbackAdapter(F.h0_2 serviceState, F.h0_2 playingFlag, F.h0_2 stationData) {
        this.serviceState = serviceState;
        this.playingFlag = playingFlag;
        this.stationData = stationData;
    }

    @Override
    public final void onUpdate() {}

    @Override
    public final void onPlaybackStateChanged(String event, Object... extras) {
        A2.d_2.C(extras, "extras");
        MusicPlayerService musicPlayerService = (MusicPlayerService) this.serviceState.getValue();
        // Events that arrive before a service has been stored, or after it has been cleared,
        // change nothing.
        if (musicPlayerService == null) {
            return;
        }
        // The event name and extras are ignored. Each event copies the current playing flag and a
        // freshly built station from the service.
        this.playingFlag.setValue(musicPlayerService.isPlaying);
        RadioStationData station = musicPlayerService.buildStation();
        this.stationData.setValue(station);
    }

    @Override
    public final void onAlgorithmModeChanged(int state) {}

    @Override
    public final void on432HzChanged(boolean active) {}

    @Override
    public final void onSleepTimerChanged(long time) {}
}
