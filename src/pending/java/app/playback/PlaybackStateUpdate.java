package app.playback;

import com.galnelia.radio.player.MusicPlayerService;

import g3.C_2;

/**
 * Coroutine step that applies a resolved artwork URL to the service and republishes the player
 * state.
 */
public final class PlaybackStateUpdate extends m3.i_2 implements s3.n_2 {
    public final String artist;
    public final String artworkUrl;
    public final MusicPlayerService service;
    public final String title;

    public PlaybackStateUpdate(MusicPlayerService musicPlayerService, String title, String artist, String artworkUrl, k3.e_2 continuation) {
        super(2, continuation);
        this.service = musicPlayerService;
        this.title = title;
        this.artist = artist;
        this.artworkUrl = artworkUrl;
    }

    @Override
    public final k3.e_2 create(Object value, k3.e_2 continuation) {
        return new PlaybackStateUpdate(this.service, this.title, this.artist, this.artworkUrl, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PlaybackStateUpdate playbackStateUpdate = (PlaybackStateUpdate) create((L4.E_2) scope, (k3.e_2) continuation);
        C_2 unit = C_2.a;
        playbackStateUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l3.a_2 coroutineSuspended = l3.a_2.COROUTINE_SUSPENDED;
        l1.k_2.J1(result);
        MusicPlayerService musicPlayerService = this.service;
        // Only apply the artwork if the track has not changed meanwhile
        if (A2.d_2.d(musicPlayerService.title, this.title) && A2.d_2.d(musicPlayerService.artist, this.artist)) {
            // A null lookup result falls back to the station logo, which may itself be null.
            String artwork = this.artworkUrl;
            if (artwork == null) {
                artwork = musicPlayerService.logoUrl;
            }
            musicPlayerService.artwork = artwork;
            // The element order is streamUrl, title, artist, stationId, artwork; null streamUrl
            // and stationId are sent as "" but artwork can still be null.
            Object[] state = new Object[5];
            String streamUrl = musicPlayerService.streamUrl;
            state[0] = streamUrl != null ? streamUrl : "";
            state[1] = musicPlayerService.title;
            state[2] = musicPlayerService.artist;
            String stationId = musicPlayerService.stationId;
            state[3] = stationId != null ? stationId : "";
            state[4] = artwork;
            // The artwork field is set before these three calls so the broadcast, notification and
            // metadata all read the new image.
            musicPlayerService.broadcastState("playing", state);
            musicPlayerService.updateNotification();
            musicPlayerService.updateMetadata();
        }
        return C_2.a;
    }
}
