/*
 * Drives MusicPlayerService through its LocalBinder while it plays a local RadioStreamStub that
 * loops a tone. A PlaybackListener appends each state name to events, and an AudioTrack listener
 * counts the bytes written, so a test can wait until audio really reaches output. The stream is
 * served from other threads, so waitFor both advances the main looper and sleeps in real time.
 * tearDown removes the static audio listener, destroys the service and then closes the stream.
 */
package com.galnelia.radio.player

import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.view.MergedLambda
import app.playback.LocalBinder
import app.playback.PlaybackListener
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.data.StationRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import stubs.RadioStreamStub
import java.time.Duration
import kotlin.math.PI
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class MusicPlayerServiceTest {
    /** One second of a 440 Hz tone, 8 kHz mono 16-bit little-endian. */
    private val tone = ByteArray(16000).also { b ->
        for (i in 0 until 8000) {
            // Sample i is a 440 Hz sine at 8000 samples per second with amplitude 8000, which fits
            // in 16 bits; for example, i = 0 gives 0. It is stored low byte first.
            val s = (sin(2 * PI * 440 * i / 8000) * 8000).toInt()
            b[2 * i] = s.toByte()
            b[2 * i + 1] = (s shr 8).toByte()
        }
    }
    /**
     * The stub plays 8 kHz mono. The title is null, so it sends no ICY metadata.
     */
    private val radio = RadioStreamStub(tone, 8000, 1, null)
    private val controller = Robolectric.buildService(MusicPlayerService::class.java).create()
    /**
     * The binder returned by onBind exposes the service instance, so the tests call play, resume
     * and addListener on it directly.
     */
    private val service = (controller.get().onBind(Intent()) as LocalBinder).service
    private val station = RadioStationData(id = "s1", name = "Test FM", streamUrl = radio.url(), country = "NL")
    private val events = mutableListOf<String>()
    private var audioBytes = 0
    /**
     * The listener is registered on ShadowAudioTrack as a whole, so tearDown must remove it. A
     * nonzero count shows that decoded audio was written.
     */
    private val audioListener = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ -> audioBytes += data.size }

    init {
        service.addListener(object : PlaybackListener {
            override fun onPlaybackStateChanged(state: String, vararg args: Any?) { events += state }
            override fun on432HzChanged(enabled: Boolean) {}
            override fun onSleepTimerChanged(millis: Long) {}
            override fun onAlgorithmModeChanged(mode: Int) {}
            override fun onUpdate() {}
        })
        ShadowAudioTrack.addAudioDataListener(audioListener)
    }

    @After
    fun tearDown() {
        ShadowAudioTrack.removeAudioDataListener(audioListener)
        controller.destroy()
        radio.close()
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper (and the clock) until [done], for at most about 20 s. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // Each round moves the looper clock 10 ms and sleeps 5 ms, so 4000 rounds give 40 s of
        // looper time and 20 s of real time.
        repeat(4000) {
            if (done()) return
            idle(10)
            Thread.sleep(5)
        }
        throw AssertionError("no $what; events: $events")
    }

    /**
     * This throws if the service has not created a player yet.
     */
    private fun playing() = service.player!!.isPlaying

    /**
     * The extra is added only when a name is given. The command is delivered with flags 0 and
     * start id 1.
     */
    private fun command(action: String, extra: String? = null, value: Int = 0) =
        controller.withIntent(Intent(action).also { if (extra != null) it.putExtra(extra, value) }).startCommand(0, 1)

    @Test
    fun aBoundServicePlaysTheStationWithNotificationAndRecentlyPlayed() {
        service.play(station)
        waitFor("playback") { playing() && audioBytes > 0 }
        // This runs the tasks still queued on the main looper, so the latest state change is in
        // events before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        // ExoPlayer reports it: "playing" after "buffering".
        assertEquals("playing", events.last())
        // "buffering" must come somewhere before the last "playing".
        assertTrue("$events", events.indexOf("buffering") in 0 until events.lastIndexOf("playing"))
        assertTrue(service.isPlaying)

        val notification = shadowOf(service).lastForegroundNotification
        val actions = notification.actions.map { it.title.toString() to shadowOf(it.actionIntent).savedIntent.action }
        assertEquals(listOf("Stop" to MusicPlayerService.ACTION_STOP, "Pause" to MusicPlayerService.ACTION_PAUSE), actions)

        waitFor("the station first in recently played") {
            // The recently played list is read again on each round, because the entry may be
            // written after playback starts.
            runBlocking { StationRepository(service).getRecentlyPlayed() }.firstOrNull()?.id == "s1"
        }
    }

    @Test
    fun pauseCommandFocusLossNoiseScreenOffAndBackgroundEachPause() {
        service.play(station)
        // The triggers run in turn, and the loop resumes playback before each one.
        val triggers = listOf<Pair<String, () -> Unit>>(
            "pause action" to { command(MusicPlayerService.ACTION_PAUSE) },
            "focus loss" to {
                // A transient focus loss is passed straight to the listener of the last focus
                // request.
                shadowOf(service.audioManager).lastAudioFocusRequest.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
            },
            "noisy audio" to { service.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) },
            "screen off (free user)" to { service.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF)) },
            "app in background (free user)" to {
                // The app root's lifecycle effect (MergedLambda kind 1) tells the service when the app stops.
                val owner = object : LifecycleOwner {
                    val registry = LifecycleRegistry(this)
                    override val lifecycle: Lifecycle get() = registry
                }
                owner.registry.currentState = Lifecycle.State.RESUMED
                // The effect is built with this owner, kind 1 and the application, then invoked in
                // a fresh DisposableEffectScope.
                val effect = MergedLambda(owner, 1, service.application).invoke(DisposableEffectScope()) as DisposableEffectResult
                // Dropping from RESUMED to CREATED is the stop event the effect observes.
                owner.registry.currentState = Lifecycle.State.CREATED
                effect.dispose()
                // Disposing the effect must remove its lifecycle observer.
                assertEquals(0, owner.registry.observerCount)
                // The effect's reaction is a service start that the shadow application only
                // records, so the test delivers it itself with start id 2.
                controller.withIntent(shadowOf(service.application).nextStartedService).startCommand(0, 2)
            },
        )
        for ((name, trigger) in triggers) {
            service.resume()
            waitFor("playback before $name") { playing() }
            val before = events.size
            trigger()
            // Ten milliseconds of looper time lets the posted pause handling run.
            idle(10)
            assertFalse(name, service.isPlaying)
            // playWhenReady must also be false, so the player has really paused and not merely
            // stopped to buffer.
            assertFalse(name, service.player!!.playWhenReady)
            // Only the events recorded after this trigger count.
            assertTrue(name, "paused" in events.drop(before))
        }
    }

    @Test
    fun aOneMinuteSleepTimerStopsPlaybackWhenTheClockPassesIt() {
        service.play(station)
        waitFor("playback") { playing() }
        // One minute is 60 000 ms of looper time.
        command(MusicPlayerService.ACTION_SET_SLEEP_TIMER, "minutes", 1)
        // After 59 s the timer has not fired. Two more seconds bring the clock to 61 s, past the
        // one-minute mark.
        idle(59_000)
        assertFalse("stopped" in events)
        idle(2_000)
        assertEquals("stopped", events.last())
        assertFalse(service.isPlaying)
        // Stopping also clears the player's current media item.
        assertEquals(null, service.player!!.currentMediaItem)
    }
}
