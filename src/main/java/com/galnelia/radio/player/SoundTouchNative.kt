/*
 * Wraps a native SoundTouch instance through JNI; the native library is loaded when the class is
 * first used, and init creates an instance and keeps its handle. The sample, pitch, flush, clear
 * and release calls pass that handle on, and each of them is skipped, or reports 0 samples, before
 * init or after release. The working order is init, then putting and receiving samples, then flush
 * or clear, then release.
 */
package com.galnelia.radio.player

/**
 * SoundTouch 原生音频处理封装
 * 通过JNI调用SoundTouch库实现音调转换
 */
class SoundTouchNative {

    companion object {
        /**
         * Runs once when the class is initialized, and throws UnsatisfiedLinkError if the library
         * cannot be loaded.
         */
        init {
            System.loadLibrary("soundtouch_native")
        }
    }

    /**
     * Zero means there is no native instance.
     */
    private var nativeHandle: Long = 0

    fun init(sampleRate: Int, channels: Int, pitch: Float) {
        // Calling init again frees the previous instance first so it is not leaked.
        if (nativeHandle != 0L) {
            release()
        }
        nativeHandle = nativeInit(sampleRate, channels, pitch)
    }

    fun setPitch(pitch: Float) {
        if (nativeHandle != 0L) {
            nativeSetPitch(nativeHandle, pitch)
        }
    }

    fun setAlgorithm(algo: Int) {
        // Unlike the other calls, this takes no handle and runs even before init.
        nativeSetAlgorithm(algo)
    }

    fun putSamplesFloat(samples: FloatArray, count: Int) {
        if (nativeHandle != 0L) {
            nativePutSamplesFloat(nativeHandle, samples, count)
        }
    }

    fun putSamples(samples: ShortArray, count: Int) {
        if (nativeHandle != 0L) {
            nativePutSamples(nativeHandle, samples, count)
        }
    }

    /**
     * Returns how many samples were written into buffer, at most count, or 0 when there is no
     * instance.
     */
    fun receiveSamplesFloat(buffer: FloatArray, count: Int): Int {
        return if (nativeHandle != 0L) {
            nativeReceiveSamplesFloat(nativeHandle, buffer, count)
        } else 0
    }

    fun receiveSamples(buffer: ShortArray, count: Int): Int {
        return if (nativeHandle != 0L) {
            nativeReceiveSamples(nativeHandle, buffer, count)
        } else 0
    }

    /** End of stream: SoundTouch gives out the samples it still holds. */
    fun flush() {
        if (nativeHandle != 0L) {
            nativeFlush(nativeHandle)
        }
    }

    fun clear() {
        if (nativeHandle != 0L) {
            nativeClear(nativeHandle)
        }
    }

    fun release() {
        if (nativeHandle != 0L) {
            nativeRelease(nativeHandle)
            // Reset to zero so a second release, or any later call, does nothing.
            nativeHandle = 0
        }
    }

    // JNI 方法声明
    private external fun nativeInit(sampleRate: Int, channels: Int, pitch: Float): Long
    private external fun nativeSetPitch(handle: Long, pitch: Float)
    private external fun nativeSetAlgorithm(algo: Int)
    private external fun nativePutSamplesFloat(handle: Long, samples: FloatArray, count: Int)
    private external fun nativePutSamples(handle: Long, samples: ShortArray, count: Int)
    private external fun nativeReceiveSamplesFloat(handle: Long, buffer: FloatArray, maxCount: Int): Int
    private external fun nativeReceiveSamples(handle: Long, buffer: ShortArray, maxCount: Int): Int
    private external fun nativeFlush(handle: Long)
    private external fun nativeClear(handle: Long)
    private external fun nativeRelease(handle: Long)
}
