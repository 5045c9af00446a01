package app.playback;

/**
 * Callbacks fanned out by the service; ListenerNotifier only calls onUpdate.
 */
public interface PlaybackListener {
    void onEvent(String event, Object... args);

    void onPlayingChanged(boolean playing);

    void onPositionChanged(long position);

    void onStateChanged(int state);

    void onUpdate();
}
