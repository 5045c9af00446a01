/*
 * Reacts to system audio focus changes by adjusting the MusicPlayerService's playback and volume.
 * It reads the service's isPlaying flag, player, audioFocusRequest and audioManager directly, and
 * drives playback through the service's pause and resume.
 */
package app.playback;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

import androidx.media3.common.Player;

import com.galnelia.radio.player.MusicPlayerService;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final MusicPlayerService service;

    public AudioFocusListener(MusicPlayerService musicPlayerService) {
        this.service = musicPlayerService;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        MusicPlayerService musicPlayerService = this.service;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(musicPlayerService, "this$0");
        // Loss with ducking lowers volume to 0.3, transient loss pauses, permanent loss pauses and
        // abandons focus, gain resumes; other codes are ignored.
        if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                if (focusChange != AudioManager.AUDIOFOCUS_LOSS) {
                    if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
                        return;
                    }
                    // Resumes only if stopped, then restores full volume, which undoes the 0.3
                    // duck set on a transient duck loss.
                    if (!musicPlayerService.isPlaying) {
                        musicPlayerService.resume();
                    }
                    Player player = musicPlayerService.player;
                    if (player != null) {
                        player.setVolume(1.0f);
                        return;
                    }
                    return;
                }
                // A permanent loss pauses even when already paused; focus is abandoned only when
                // both the stored request and the audio manager are set.
                musicPlayerService.pause();
                AudioFocusRequest audioFocusRequest = musicPlayerService.audioFocusRequest;
                if (audioFocusRequest == null) {
                    return;
                }
                AudioManager audioManager = musicPlayerService.audioManager;
                if (audioManager == null) {
                    return;
                }
                audioManager.abandonAudioFocusRequest(audioFocusRequest);
                return;
            }
            // A transient loss pauses only while playing and keeps the focus request.
            if (musicPlayerService.isPlaying) {
                musicPlayerService.pause();
                return;
            }
            return;
        }
        // Ducking keeps playback running and only lowers the player volume; a null player is
        // skipped.
        Player player = musicPlayerService.player;
        if (player != null) {
            player.setVolume(0.3f);
        }
    }
}
