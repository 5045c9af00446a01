package app.playback;

import L4.O_2;

import android.util.Log;

import com.galnelia.radio.player.MusicPlayerService;

import g3.C_2;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Resolves artwork for the current track off the caller's path, then launches PlaybackStateUpdate
 * with the result.
 */
public final class ArtworkLookup extends m3.i_2 implements s3.n_2 {
    public final String artist;
    public Object scope;

    public final MusicPlayerService service;
    public final String title;

    public ArtworkLookup(MusicPlayerService musicPlayerService, String artist, String title, k3.e_2 continuation) {
        super(2, continuation);
        this.service = musicPlayerService;
        this.artist = artist;
        this.title = title;
    }

    @Override
    public final k3.e_2 create(Object scope, k3.e_2 continuation) {
        ArtworkLookup artworkLookup = new ArtworkLookup(this.service, this.artist, this.title, continuation);
        // The scope is kept so invokeSuspend can launch the follow-up coroutine in it.
        artworkLookup.scope = scope;
        return artworkLookup;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ArtworkLookup artworkLookup = (ArtworkLookup) create((L4.E_2) scope, (k3.e_2) continuation);
        C_2 unit = C_2.a;
        artworkLookup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l3.a_2 coroutineSuspended = l3.a_2.COROUTINE_SUSPENDED;
        l1.k_2.J1(result);
        L4.E_2 coroutineScope = (L4.E_2) this.scope;
        ArtworkResolver artworkResolver = this.service.playbackCallbackHolder;
        artworkResolver.getClass();
        String artistRaw = this.artist;
        A2.d_2.C(artistRaw, "artist");
        String titleRaw = this.title;
        A2.d_2.C(titleRaw, "title");
        String artistName = I4.p_2.n2(artistRaw).toString();
        String titleName = I4.p_2.n2(titleRaw).toString();
        String artworkUrl = null;
        // An empty title skips the search entirely; artworkUrl stays null, so PlaybackStateUpdate
        // shows the station logo.
        if (titleName.length() != 0) {
            Log.d(artworkResolver.tag, "Resolving: [Artist: " + artistName + " | Title: " + titleName + "]");
            // Root-locale lowercasing makes "Artist - Title" and "ARTIST - title" share one entry
            // regardless of device locale.
            String cacheKey = (artistName + " - " + titleName).toLowerCase(Locale.ROOT);
            A2.d_2.B(cacheKey, "toLowerCase(...)");
            String resolved = (String) artworkResolver.cache.get(cacheKey);
            if (resolved == null) {
                // Strip classical-music terms and years from the title before searching
                Pattern classicalPattern = Pattern.compile("(?i)aus dem|in [A-G]-Dur|in [A-G]-Moll|Nr\\. ?\\d+|Op\\. ?\\d+|Allegro|Andante|Adagio|Presto", 66);
                A2.d_2.B(classicalPattern, "compile(...)");
                String withoutClassical = classicalPattern.matcher(titleName).replaceAll("");
                A2.d_2.B(withoutClassical, "replaceAll(...)");
                Pattern yearPattern = Pattern.compile("\\(\\d{4}\\)");
                A2.d_2.B(yearPattern, "compile(...)");
                String withoutYear = yearPattern.matcher(withoutClassical).replaceAll("");
                A2.d_2.B(withoutYear, "replaceAll(...)");
                String cleanTitle = I4.p_2.n2(withoutYear).toString();
                resolved = artworkResolver.searchArtwork(artistName + " " + cleanTitle);
                // The raw title is retried only when cleaning changed it, avoiding an identical
                // second request.
                if (resolved == null && !A2.d_2.d(cleanTitle, titleName)) {
                    resolved = artworkResolver.searchArtwork(artistName + " " + titleName);
                }
                // The title-only search runs only for titles over 5 characters.
                if (resolved == null && titleName.length() > 5) {
                    resolved = artworkResolver.searchArtwork(titleName);
                }
                if (resolved != null) {
                    Log.d(artworkResolver.tag, "Found Artwork: ".concat(resolved));
                    // Only hits are cached, so a miss is searched again on the next call.
                    artworkResolver.cache.put(cacheKey, resolved);
                } else {
                    Log.d(artworkResolver.tag, "No artwork found.");
                }
            }
            artworkUrl = resolved;
        }
        Object dispatcher = O_2.a;
        // The untrimmed title and artist are passed on, so PlaybackStateUpdate compares them
        // against the service fields as received.
        x4.c_2.s0(coroutineScope, Q4.p_2.a, null, new PlaybackStateUpdate(this.service, this.title, this.artist, artworkUrl, null), 2);
        return C_2.a;
    }
}
