/*
 * A coroutine body, launched on the main dispatcher by ArtworkLookup, that publishes resolved
 * artwork to the service and its listeners. It writes service.artwork, broadcasts a "playing"
 * state, then refreshes the notification and metadata in that order. create copies the service,
 * title, artist and artworkUrl into a new instance and drops the scope, which this body never
 * uses.
 */
package app.playback;

import com.galnelia.radio.player.MusicPlayerService;

import kotlin.Unit;

public final class PlaybackStateUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String artist;
    public final String artworkUrl;
    public final MusicPlayerService service;
    public final String title;

    public PlaybackStateUpdate(MusicPlayerService musicPlayerService, String title, String artist, String artworkUrl, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.service = musicPlayerService;
        this.title = title;
        this.artist = artist;
        this.artworkUrl = artworkUrl;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new PlaybackStateUpdate(this.service, this.title, this.artist, this.artworkUrl, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PlaybackStateUpdate playbackStateUpdate = (PlaybackStateUpdate) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        playbackStateUpdate.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        MusicPlayerService musicPlayerService = this.service;
        // Only apply the artwork if the track has not changed meanwhile
        if (kotlin.jvm.internal.Intrinsics.areEqual(musicPlayerService.title, this.title) && kotlin.jvm.internal.Intrinsics.areEqual(musicPlayerService.artist, this.artist)) {
            String artwork = this.artworkUrl;
            // When no artwork was found, the station's logoUrl is used instead.
            if (artwork == null) {
                artwork = musicPlayerService.logoUrl;
            }
            musicPlayerService.artwork = artwork;
            // The array is positional, in the order stream URL, title, artist, station id,
            // artwork; a null stream URL or station id is sent as an empty string.
            Object[] state = new Object[5];
            String streamUrl = musicPlayerService.streamUrl;
            state[0] = streamUrl != null ? streamUrl : "";
            state[1] = musicPlayerService.title;
            state[2] = musicPlayerService.artist;
            String stationId = musicPlayerService.stationId;
            state[3] = stationId != null ? stationId : "";
            state[4] = artwork;
            musicPlayerService.broadcastState("playing", state);
            musicPlayerService.updateNotification();
            musicPlayerService.updateMetadata();
        }
        return Unit.INSTANCE;
    }
}
