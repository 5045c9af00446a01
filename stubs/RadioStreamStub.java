package stubs;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for an internet radio station, on 127.0.0.1. It streams the 16-bit PCM it is given, in a
 * loop and without end, as a WAV stream. When a title is given and the player asks for ICY metadata
 * (Icy-MetaData: 1), it sends icy-metaint and puts StreamTitle='title'; into the stream every
 * META_INTERVAL bytes, as Shoutcast/Icecast servers do.
 */
public final class RadioStreamStub implements AutoCloseable {
    private static final int META_INTERVAL = 8000;
    private final HttpServer server;
    private final ExecutorService threads = Executors.newCachedThreadPool();
    private volatile boolean closed;

    public RadioStreamStub(byte[] pcm, int sampleRate, int channels, String title) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(threads);
        server.createContext("/", exchange -> {
            boolean icy = title != null && "1".equals(exchange.getRequestHeaders().getFirst("Icy-MetaData"));
            exchange.getResponseHeaders().set("Content-Type", "audio/wav");
            if (icy) {
                exchange.getResponseHeaders().set("icy-metaint", String.valueOf(META_INTERVAL));
            }
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                Writer writer = new Writer(out, icy ? title : null);
                writer.write(wavHeader(sampleRate, channels));
                while (!closed) {
                    writer.write(pcm);
                }
            } catch (IOException playerWentAway) {
                // The player closed the connection.
            }
        });
        server.start();
    }

    /** The station's stream URL. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/stream";
    }

    @Override
    public void close() {
        closed = true;
        server.stop(0);
        threads.shutdownNow();
    }

    /** A WAV header for a stream of unknown length: the sizes say as much as they can hold. */
    private static byte[] wavHeader(int sampleRate, int channels) {
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(-1).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) channels).putInt(sampleRate)
                .putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(-1);
        return b.array();
    }

    /** Writes the stream, with the ICY metadata block after every META_INTERVAL bytes of it. */
    private static final class Writer {
        private final OutputStream out;
        private final byte[] meta;
        private int untilMeta = META_INTERVAL;

        Writer(OutputStream out, String title) {
            this.out = out;
            if (title == null) {
                meta = null;
                return;
            }
            byte[] text = ("StreamTitle='" + title + "';").getBytes(StandardCharsets.UTF_8);
            int blocks = (text.length + 15) / 16;
            meta = new byte[1 + blocks * 16];
            meta[0] = (byte) blocks;
            System.arraycopy(text, 0, meta, 1, text.length);
        }

        void write(byte[] data) throws IOException {
            int at = 0;
            while (at < data.length) {
                int n = meta == null ? data.length - at : Math.min(untilMeta, data.length - at);
                out.write(data, at, n);
                at += n;
                untilMeta -= n;
                if (meta != null && untilMeta == 0) {
                    out.write(meta);
                    untilMeta = META_INTERVAL;
                }
            }
        }
    }
}
