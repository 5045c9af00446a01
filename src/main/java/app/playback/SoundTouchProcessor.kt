/*
 * Feeds each input buffer's 16-bit samples into SoundTouch, then drains whatever SoundTouch has
 * ready into the processor's output buffer. onFlush creates the SoundTouchNative on first use and
 * initialises it with the current format, pitch and algorithmMode, so changes to those take effect
 * at the next flush. Until then, queueInput and drain find soundTouch null and output nothing.
 */
package app.playback

import androidx.media3.common.C
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.BaseAudioProcessor
import com.galnelia.radio.player.SoundTouchNative
import java.nio.ByteBuffer

/**
 * The audio processor that CustomRenderersFactory puts into the sink: 16-bit PCM goes through
 * SoundTouch at [pitch]. The service changes pitch and mode under synchronized(this).
 */
class SoundTouchProcessor : BaseAudioProcessor() {
    @JvmField var pitch = 1f
    @JvmField var algorithmMode = 1
    @JvmField var soundTouch: SoundTouchNative? = null
    @JvmField val tag = "SoundTouchProcessor"

    override fun onConfigure(inputAudioFormat: AudioProcessor.AudioFormat): AudioProcessor.AudioFormat {
        // queueInput reads the bytes as shorts, so any other encoding is refused here.
        if (inputAudioFormat.encoding != C.ENCODING_PCM_16BIT) {
            throw AudioProcessor.UnhandledAudioFormatException(inputAudioFormat)
        }
        return inputAudioFormat
    }

    override fun queueInput(inputBuffer: ByteBuffer) {
        val channels = inputAudioFormat.channelCount
        // Two bytes per sample: 8192 stereo bytes give 4096 samples, passed on as 2048 frames.
        val samples = ShortArray(inputBuffer.remaining() / 2)
        inputBuffer.asShortBuffer().get(samples)
        // Reading through the short view does not move inputBuffer's position, so it is marked
        // consumed by hand.
        inputBuffer.position(inputBuffer.limit())
        synchronized(this) {
            soundTouch?.putSamples(samples, samples.size / channels)
        }
        drain()
    }

    override fun onQueueEndOfStream() {
        synchronized(this) {
            soundTouch?.flush()
        }
        drain()
    }

    override fun onFlush() {
        synchronized(this) {
            val st = soundTouch ?: SoundTouchNative().also { soundTouch = it }
            st.init(inputAudioFormat.sampleRate, inputAudioFormat.channelCount, pitch)
            st.setAlgorithm(algorithmMode)
        }
    }

    override fun onReset() {
        synchronized(this) {
            soundTouch?.release()
        }
    }

    /** Moves everything SoundTouch has ready into the output buffer. */
    private fun drain() {
        val channels = inputAudioFormat.channelCount
        val chunk = ShortArray(4096 * channels)
        var out = ShortArray(0)
        synchronized(this) {
            val st = soundTouch ?: return
            while (true) {
                val frames = st.receiveSamples(chunk, 4096)
                if (frames <= 0) break
                // Only frames × channels shorts are filled, e.g. 100 stereo frames keep 200.
                out += chunk.copyOf(frames * channels)
            }
        }
        if (out.isEmpty()) return
        val buffer = replaceOutputBuffer(out.size * 2)
        buffer.asShortBuffer().put(out)
        // Writing through the short view leaves the byte position at zero, so it is moved past the
        // data before flip exposes out.size × 2 bytes.
        buffer.position(out.size * 2)
        buffer.flip()
    }
}
