/*
 * A coroutine body that finds cover art for an artist and title through the service's
 * ArtworkResolver. It then hands the result to a PlaybackStateUpdate launched on the main
 * dispatcher. invoke builds a fresh copy through create, which carries over the service, artist,
 * title and scope, and runs invokeSuspend on it. On a cache miss the lookup tries up to three
 * searches, from the most cleaned-up query to the plainest. The untrimmed artist and title are
 * passed on, so the update can compare them with the service's current track.
 */
package app.playback;

import kotlinx.coroutines.Dispatchers;

import android.util.Log;

import com.galnelia.radio.player.MusicPlayerService;

import kotlin.Unit;

import java.util.Locale;
import java.util.regex.Pattern;

public final class ArtworkLookup extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String artist;
    /**
     * Set by create before invokeSuspend runs; invokeSuspend casts it to CoroutineScope and
     * launches the follow-up update in it.
     */
    public Object scope;

    public final MusicPlayerService service;
    public final String title;

    public ArtworkLookup(MusicPlayerService musicPlayerService, String artist, String title, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.service = musicPlayerService;
        this.artist = artist;
        this.title = title;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        ArtworkLookup artworkLookup = new ArtworkLookup(this.service, this.artist, this.title, continuation);
        artworkLookup.scope = scope;
        return artworkLookup;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ArtworkLookup artworkLookup = (ArtworkLookup) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        artworkLookup.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        ArtworkResolver artworkResolver = this.service.artworkResolver;
        artworkResolver.getClass();
        String artistRaw = this.artist;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(artistRaw, "artist");
        String titleRaw = this.title;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleRaw, "title");
        // The trimmed copies feed only the search and the cache key; the raw values go to the
        // follow-up update.
        String artistName = kotlin.text.StringsKt.trim((CharSequence) artistRaw).toString();
        String titleName = kotlin.text.StringsKt.trim((CharSequence) titleRaw).toString();
        String artworkUrl = null;
        // A title that is empty after trimming skips the lookup entirely, leaving artworkUrl null
        // so the update falls back to the station logo.
        if (titleName.length() != 0) {
            Log.d(artworkResolver.tag, "Resolving: [Artist: " + artistName + " | Title: " + titleName + "]");
            // Lowercasing with the root locale makes keys ignore case and device language; artist
            // "Bach" and title "Suite" give the key "bach - suite".
            String cacheKey = (artistName + " - " + titleName).toLowerCase(Locale.ROOT);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cacheKey, "toLowerCase(...)");
            String resolved = (String) artworkResolver.cache.get(cacheKey);
            // Only hits are stored in the cache below, so a miss repeats the searches every time
            // the same track comes up.
            if (resolved == null) {
                // Strip classical-music terms and years from the title before searching
                Pattern classicalPattern = Pattern.compile("(?i)aus dem|in [A-G]-Dur|in [A-G]-Moll|Nr\\. ?\\d+|Op\\. ?\\d+|Allegro|Andante|Adagio|Presto", 66);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(classicalPattern, "compile(...)");
                // For title "Suite Nr. 3 (1720)" this step removes "Nr. 3", the year step removes
                // "(1720)", and trimming leaves "Suite", so the first query is "Bach Suite".
                String withoutClassical = classicalPattern.matcher(titleName).replaceAll("");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(withoutClassical, "replaceAll(...)");
                Pattern yearPattern = Pattern.compile("\\(\\d{4}\\)");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(yearPattern, "compile(...)");
                String withoutYear = yearPattern.matcher(withoutClassical).replaceAll("");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(withoutYear, "replaceAll(...)");
                String cleanTitle = kotlin.text.StringsKt.trim((CharSequence) withoutYear).toString();
                resolved = artworkResolver.searchArtwork(artistName + " " + cleanTitle);
                // The second query uses the untouched title, and is skipped when cleaning changed
                // nothing since it would repeat the first query.
                if (resolved == null && !kotlin.jvm.internal.Intrinsics.areEqual(cleanTitle, titleName)) {
                    resolved = artworkResolver.searchArtwork(artistName + " " + titleName);
                }
                // The last query drops the artist; titles of five characters or fewer never try
                // it.
                if (resolved == null && titleName.length() > 5) {
                    resolved = artworkResolver.searchArtwork(titleName);
                }
                if (resolved != null) {
                    Log.d(artworkResolver.tag, "Found Artwork: ".concat(resolved));
                    artworkResolver.cache.put(cacheKey, resolved);
                } else {
                    Log.d(artworkResolver.tag, "No artwork found.");
                }
            }
            artworkUrl = resolved;
        }
        // Launched on the main dispatcher whether or not artwork was found, carrying the original
        // untrimmed artist and title.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaybackStateUpdate(this.service, this.title, this.artist, artworkUrl, null));
        return Unit.INSTANCE;
    }
}
