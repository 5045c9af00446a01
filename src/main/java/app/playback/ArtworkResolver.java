/*
 * Looks up a song's artwork address through a search service over HTTP, returning it or null when
 * nothing fits or a step fails. searchArtwork blocks while it builds the query URL and runs the
 * call on the shared OkHttpClient. It then parses the JSON body with Gson and reads the first
 * result's artworkUrl100. The LruCache is not touched here; ArtworkLookup reads and fills it.
 */
package app.playback;

import android.util.Log;
import android.util.LruCache;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.galnelia.radio.player.ITunesResponse;

import java.net.URLEncoder;

public final class ArtworkResolver {
    public final String tag = "ArtworkResolver";
    /**
     * Holds up to 50 entries, from lowercased "artist - title" keys to artwork URLs, evicting the
     * least recently used first.
     */
    public final LruCache cache = new LruCache(50);
    public final OkHttpClient client = new OkHttpClient();
    public final Gson gson = new Gson();
    /** The search address: the iTunes Search API unless the system property artwork.search.url names another. */
    public static volatile String searchUrl = System.getProperty("artwork.search.url", "https://itunes.apple.com/search");

    public final String searchArtwork(String query) {
        try {
            // The query is cut to 60 characters, trimmed and URL-encoded, so "Bach Suite" becomes
            // term=Bach+Suite; one song result is requested.
            String urlString = searchUrl + "?term=" + URLEncoder.encode(kotlin.text.StringsKt.trim((CharSequence) kotlin.text.StringsKt.take(query, 60)).toString(), "UTF-8") + "&entity=song&limit=1";
            Log.d(this.tag, "Searching iTunes: " + urlString);

            Request.Builder builder = new Request.Builder();
            builder.url(urlString);
            Request request = builder.build();
            Response response = this.client.newCall(request).execute();
            String result = null;
            try {
                int code = response.code();
                // A non-2xx status or an absent body leaves result null without throwing.
                if (code >= 200 && code < 300) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        ITunesResponse dto = gson.fromJson(body.string(), ITunesResponse.class);
                        // Only the first result is read, matching the limit=1 request.
                        if (dto.getResultCount() > 0) {
                            String artworkUrl = dto.getResults().get(0).getArtworkUrl100();
                            // Ask for the 600px artwork instead of the 100px thumbnail
                            result = artworkUrl != null ? kotlin.text.StringsKt.replace(artworkUrl, "100x100bb.jpg", "600x600bb.jpg", false) : null;
                        }
                    }
                }
            } catch (Throwable error) {
                // closeFinally closes the response on this failure path as well as the success
                // path; a rethrown Exception is then logged and turned into null by the outer
                // catch.
                kotlin.io.CloseableKt.closeFinally(response, error);
                throw error;
            }
            kotlin.io.CloseableKt.closeFinally(response, null);
            return result;
        } catch (Exception e) {
            // Network, encoding and parsing exceptions all end here, so callers get null instead
            // of an exception for these.
            Log.e(this.tag, "Fetch error: " + e.getMessage());
            return null;
        }
    }
}
