package app.playback

import androidx.media3.common.C
import androidx.media3.common.audio.AudioProcessor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.hypot
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class SoundTouchProcessorTest {
    private val rate = 44100

    /** Plays two seconds of a 440 Hz stereo tone through the processor and returns the strongest frequency. */
    private fun dominantFrequency(pitch: Float): Double {
        val processor = SoundTouchProcessor()
        processor.pitch = pitch
        processor.configure(AudioProcessor.AudioFormat(rate, 2, C.ENCODING_PCM_16BIT))
        processor.flush()
        val out = ArrayList<Short>()
        fun collect() {
            val b = processor.output
            while (b.remaining() >= 2) out.add(b.short)
        }
        var n = 0
        repeat(2 * rate / 1024) {
            val input = ByteBuffer.allocateDirect(1024 * 4).order(ByteOrder.nativeOrder())
            repeat(1024) {
                val s = (sin(2 * PI * 440 * n++ / rate) * 12000).toInt().toShort()
                input.putShort(s).putShort(s)
            }
            input.flip()
            processor.queueInput(input)
            collect()
        }
        processor.queueEndOfStream()
        collect()
        processor.reset()
        // Left channel of one second from the middle of the output.
        val left = DoubleArray(rate) { out[2 * (rate / 2 + it)].toDouble() }
        return (8400..9000).map { it / 20.0 }.maxBy { f ->
            var re = 0.0
            var im = 0.0
            left.forEachIndexed { i, v -> re += v * kotlin.math.cos(2 * PI * f * i / rate); im += v * sin(2 * PI * f * i / rate) }
            hypot(re, im)
        }
    }

    @Test
    fun toneComesOutAt432WithTheShiftAnd440Without() {
        assertEquals(432.0, dominantFrequency(432f / 440f), 1.0)
        assertEquals(440.0, dominantFrequency(1f), 1.0)
    }
}
