/*
 * Feeds a 440 Hz stereo tone through the service's SoundTouchProcessor and finds the strongest
 * frequency in the output. With 432 Hz mode on, that frequency must be 432 Hz; with it off, it
 * must return to 440 Hz.
 */
package app.playback

import androidx.media3.common.C
import androidx.media3.common.audio.AudioProcessor
import com.galnelia.radio.player.MusicPlayerService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class SoundTouchProcessorTest {
    private val rate = 44100
    /**
     * n counts frames across calls, so the second tone carries on the first one's phase.
     */
    private var n = 0

    /** Plays two seconds of a 440 Hz stereo tone through [processor]; returns the strongest frequency of its last second out. */
    private fun playTone(processor: SoundTouchProcessor): Double {
        val out = ArrayList<Short>()
        // 2 * 44100 / 1024 gives 86 whole chunks of 1024 frames, each holding 4096 bytes of 16-bit
        // left and right samples.
        repeat(2 * rate / 1024) {
            val input = ByteBuffer.allocateDirect(1024 * 4).order(ByteOrder.nativeOrder())
            repeat(1024) {
                val s = (sin(2 * PI * 440 * n++ / rate) * 12000).toInt().toShort()
                input.putShort(s).putShort(s)
            }
            input.flip()
            processor.queueInput(input)
            val b = processor.output
            while (b.remaining() >= 2) out.add(b.short)
        }
        // Takes the left channel of the last 44100 output frames. This needs at least 88200 output
        // samples, or the index goes negative.
        val left = DoubleArray(rate) { out[out.size - 2 * rate + 2 * it].toDouble() }
        // The candidates run from 420.0 to 450.0 Hz in 0.5 Hz steps. Each is scored by the
        // magnitude of its Fourier sum over that one second.
        return (840..900).map { it / 2.0 }.maxBy { f ->
            var re = 0.0
            var im = 0.0
            left.forEachIndexed { i, v -> re += v * cos(2 * PI * f * i / rate); im += v * sin(2 * PI * f * i / rate) }
            hypot(re, im)
        }
    }

    @Test
    fun theServiceShiftsA440HzToneTo432AndBackWhenSwitchedOff() {
        val service = Robolectric.buildService(MusicPlayerService::class.java).create().get()
        val processor = service.soundTouchProcessor
        service.set432HzEnabled(true)
        service.setAlgorithmMode(2)
        processor.configure(AudioProcessor.AudioFormat(rate, 2, C.ENCODING_PCM_16BIT))
        // The format given to configure takes effect on flush, before any input is queued.
        processor.flush()
        assertEquals(432.0, playTone(processor), 1.0)
        service.set432HzEnabled(false)
        assertEquals(440.0, playTone(processor), 1.0)
        processor.reset()
    }
}
