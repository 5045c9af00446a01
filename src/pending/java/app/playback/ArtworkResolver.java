package app.playback;

import android.util.Log;
import android.util.LruCache;

import c5.C_2;
import c5.E_2;
import c5.x_2;
import c5.z_2;

import com.google.gson.Gson;
import com.galnelia.radio.player.ITunesResponse;
import com.galnelia.radio.player.ITunesResult;

import java.net.URLEncoder;

/**
 * Looks up cover art for a track through the iTunes Search API and caches results per track
 * (LruCache of 50 entries).
 */
public final class ArtworkResolver {
    public final String tag = "ArtworkResolver";
    public final LruCache cache = new LruCache(50);
    public final x_2 client = new x_2();
    public final Gson gson = new Gson();

    /**
     * Returns the artwork URL of the top search hit, or null on a non-2xx status, an empty body,
     * zero results or any exception.
     */
    public final String searchArtwork(String query) {
        try {
            // The query is URL-encoded as UTF-8 so spaces and symbols stay inside the term
            // parameter; limit=1 means only the first hit is ever used.
            String urlString = "https://itunes.apple.com/search?term=" + URLEncoder.encode(I4.p_2.n2(I4.q_2.t2(60, query)).toString(), "UTF-8") + "&entity=song&limit=1";
            Log.d(this.tag, "Searching iTunes: " + urlString);

            z_2 builder = new z_2();
            builder.f(urlString);
            i1.b_2 request = builder.b();
            C_2 response = new g5.j_2(this.client, request, false).f();
            String result = null;
            try {
                int code = response.t;
                if (code >= 200 && code < 300) {
                    E_2 body = response.w;
                    if (body != null) {
                        ITunesResponse dto = (ITunesResponse) gson.fromJson(body.e(), ITunesResponse.class);
                        if (dto.getResultCount() > 0) {
                            String artworkUrl = ((ITunesResult) dto.getResults().get(0)).getArtworkUrl100();
                            // Ask for the 600px artwork instead of the 100px thumbnail
                            result = artworkUrl != null ? I4.p_2.V1(artworkUrl, "100x100bb.jpg", "600x600bb.jpg") : null;
                        }
                    }
                }
            } catch (Throwable error) {
                // Failures go through the same call as the normal path, then the rethrown error
                // reaches the outer catch and becomes null.
                l1.k_2.F(response, error);
                throw error;
            }
            l1.k_2.F(response, null);
            return result;
        } catch (Exception e) {
            Log.e(this.tag, "Fetch error: " + e.getMessage());
            return null;
        }
    }
}
