/*
 * Checks how MusicPlayerService finds cover art for a radio stream. A local search stub maps
 * artist and title rows to cover addresses, and a stream stub supplies a stream with a title. The
 * tests read the service's artwork and the artwork argument of its playing events. Each test
 * reaches the service through its binder and waits by advancing Robolectric's main looper.
 */
package app.playback

import android.content.Intent
import android.graphics.Bitmap
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.os.Looper
import androidx.media3.common.MediaMetadata
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.player.MusicPlayerService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.CoverArtSearchStub
import stubs.RadioStreamStub
import java.io.ByteArrayOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ArtworkTest {
    private val art = "http://127.0.0.1:9/art/"
    /**
     * Each row holds an artist, a title and a cover address that ends in the small 100x100bb size.
     * The tests expect the service to report the 600x600bb address instead.
     */
    private val covers = CoverArtSearchStub(
        arrayOf("Miles Davis", "So What", art + "so-what/100x100bb.jpg"),
        arrayOf("Ludwig van Beethoven", "Symphonie Nr. 5 c-Moll", art + "fifth/100x100bb.jpg"),
    )
    private val radio = RadioStreamStub(ByteArray(16000), 8000, 1, "Miles Davis - So What")
    private val controller = Robolectric.buildService(MusicPlayerService::class.java).create()
    private val service = (controller.get().onBind(Intent()) as LocalBinder).service
    private val artworkEvents = mutableListOf<Any?>()

    init {
        ArtworkResolver.searchUrl = covers.url()
        service.addListener(object : PlaybackListener {
            override fun onPlaybackStateChanged(state: String, vararg args: Any?) {
                // Only playing events with exactly five arguments are recorded, and their fifth
                // argument is the artwork.
                if (state == "playing" && args.size == 5) artworkEvents += args[4]
            }
            override fun on432HzChanged(enabled: Boolean) {}
            override fun onSleepTimerChanged(millis: Long) {}
            override fun onAlgorithmModeChanged(mode: Int) {}
            override fun onUpdate() {}
        })
    }

    @After
    fun tearDown() {
        controller.destroy()
        radio.close()
        covers.close()
    }

    private fun waitFor(done: () -> Boolean) {
        // Polls up to 4000 times. Each round moves the main looper's clock by 10 ms and sleeps 5
        // ms of real time for background threads. The failure message lists the terms searched so
        // far.
        repeat(4000) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        throw AssertionError("no artwork; searched ${covers.terms}")
    }

    /** The stream's metadata, as ExoPlayer hands it to the service's player listener. */
    private fun trackChanges(artist: String, title: String) {
        // Clearing artwork first makes the wait end only on the answer for this metadata, not on
        // the previous track's artwork.
        service.artwork = null
        ExoPlayerListener(service).onMediaMetadataChanged(MediaMetadata.Builder().setArtist(artist).setTitle(title).build())
        waitFor { service.artwork != null }
    }

    @Test
    fun theStreamTitleBringsTheCoverArtInItsLargeSize() {
        service.play(RadioStationData(id = "s1", name = "Jazz FM", streamUrl = radio.url(), country = "", logoUrl = "http://127.0.0.1:9/logo.png"))
        // toString turns a null artwork into "null", so the wait goes on until an address under
        // art arrives.
        waitFor { service.artwork.toString().startsWith(art) }
        assertEquals("Miles Davis - So What", service.title)
        assertEquals(art + "so-what/600x600bb.jpg", service.artwork)
        // Running the pending main-looper work delivers any queued listener call before the last
        // event is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(art + "so-what/600x600bb.jpg", artworkEvents.last())
    }

    @Test
    fun embeddedArtworkIsTheSessionsCover() {
        var cover: Bitmap? = null
        service.mediaSession = object : MediaSessionCompat(service, "cover") {
            override fun setMetadata(metadata: MediaMetadataCompat?) { cover = metadata?.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART) }
        }
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A 4x4 PNG is passed as embedded front-cover data. The assertion runs without waiting, so
        // it expects the session's bitmap to be set before this call returns.
        ExoPlayerListener(service).onMediaMetadataChanged(MediaMetadata.Builder().setTitle("So What").setArtworkData(png.toByteArray(), MediaMetadata.PICTURE_TYPE_FRONT_COVER).build())
        assertEquals(4, cover?.width)
    }

    @Test
    fun titlesAreCleanedHitsAreCachedAndMissesFallBackToTheLogo() {
        service.logoUrl = "http://127.0.0.1:9/logo.png"
        // A miss is searched as artist + title, then by title alone, and shows the logo.
        trackChanges("Nobody", "Unknown Song")
        assertEquals(listOf("Nobody Unknown Song", "Unknown Song"), covers.terms)
        assertEquals(service.logoUrl, service.artwork)
        // Misses are not cached: the same track is searched again.
        trackChanges("Nobody", "Unknown Song ")
        // Four terms means both searches ran again for the title with a trailing space.
        assertEquals(4, covers.terms.size)
        // Movement, key, opus, tempo and year leave the title before the search.
        trackChanges("Beethoven", "Symphonie Nr. 5 in C-Moll Op. 67 Allegro (1808)")
        // The fifth term keeps only the artist and the first word of the title.
        assertEquals("Beethoven Symphonie", covers.terms[4])
        assertEquals(art + "fifth/600x600bb.jpg", service.artwork)
        // Hits are cached under artist and title, whatever their case.
        trackChanges("BEETHOVEN", "symphonie nr. 5 in c-moll op. 67 allegro (1808)")
        // No new search term was added, so the hit came from the cache.
        assertEquals(5, covers.terms.size)
        assertEquals(art + "fifth/600x600bb.jpg", service.artwork)
        assertTrue(artworkEvents.containsAll(listOf(service.logoUrl, art + "fifth/600x600bb.jpg")))
    }
}
