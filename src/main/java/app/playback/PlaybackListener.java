/*
 * Callbacks for playback state, the 432 Hz switch, the sleep timer, the algorithm mode and general
 * updates.
 */
package app.playback;

public interface PlaybackListener {
    /**
     * PlaybackStateUpdate sends "playing" with five arguments: stream URL, title, artist, station
     * id and artwork.
     */
    void onPlaybackStateChanged(String state, Object... args);

    void on432HzChanged(boolean enabled);

    void onSleepTimerChanged(long millis);

    void onAlgorithmModeChanged(int mode);

    void onUpdate();
}
