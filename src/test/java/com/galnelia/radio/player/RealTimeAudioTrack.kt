package com.galnelia.radio.player

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * Robolectric's AudioTrack reports every written frame as played at once, so ExoPlayer plays a stream
 * faster than its clock and keeps running dry. This one plays the written frames at the track's sample
 * rate, on Robolectric's clock. Set for all tests in robolectric.properties.
 */
@Implements(AudioTrack::class)
class RealTimeAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var played = 0L
    private var last = 0L

    @Implementation
    override fun play() {
        super.play()
        last = SystemClock.uptimeMillis()
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val now = SystemClock.uptimeMillis()
        if (track.playState == AudioTrack.PLAYSTATE_PLAYING) {
            played = minOf(super.getPlaybackHeadPosition().toLong(), played + (now - last) * track.sampleRate / 1000)
        }
        last = now
        return played.toInt()
    }
}
