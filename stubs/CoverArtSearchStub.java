package stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the iTunes search API, on 127.0.0.1. It searches the catalogue it is given: a song
 * matches when every word of the term is a word of its artist or track name (case aside). It answers
 * GET /search?term=..&limit=.. in the shape ITunesResponse reads: {"resultCount": n, "results":
 * [{"artistName", "trackName", "artworkUrl100"}, ...]}, at most limit results.
 */
public final class CoverArtSearchStub implements AutoCloseable {
    private final HttpServer server;
    /** The terms searched, in order. */
    public final List<String> terms = new ArrayList<>();

    /** Each song is {artistName, trackName, artworkUrl100}. */
    public CoverArtSearchStub(String[]... songs) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/search", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            String term = query.getOrDefault("term", "");
            synchronized (terms) {
                terms.add(term);
            }
            int limit = Integer.parseInt(query.getOrDefault("limit", "50"));
            List<Map<String, String>> results = new ArrayList<>();
            for (String[] song : songs) {
                List<String> words = words(song[0] + " " + song[1]);
                if (results.size() < limit && words.containsAll(words(term))) {
                    results.add(Map.of("artistName", song[0], "trackName", song[1], "artworkUrl100", song[2]));
                }
            }
            byte[] body = new Gson().toJson(Map.of("resultCount", results.size(), "results", results))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>(Arrays.asList(text.toLowerCase().split("[^\\p{L}\\p{N}]+")));
        words.remove("");
        return words;
    }

    /** The search address, for ArtworkResolver.searchUrl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/search";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
