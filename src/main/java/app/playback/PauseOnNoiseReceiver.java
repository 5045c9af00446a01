/*
 * A broadcast receiver that pauses the service in two cases: when audio output becomes noisy, such
 * as headphones being unplugged, and when the screen turns off for a user who is not pro. Both
 * paths pause only while the service reports it is playing.
 */
package app.playback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galnelia.radio.data.SubscriptionManager;
import com.galnelia.radio.player.MusicPlayerService;

public final class PauseOnNoiseReceiver extends BroadcastReceiver {

    public final MusicPlayerService service;

    public PauseOnNoiseReceiver(MusicPlayerService musicPlayerService) {
        this.service = musicPlayerService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent or null action is ignored.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            int hashCode = action.hashCode();
            MusicPlayerService musicPlayerService = this.service;
            // The hash comparison only narrows the choice; the equals checks decide, so an action
            // with a colliding hash does nothing.
            if (hashCode != -2128145023) {
                if (hashCode == -549244379 && action.equals("android.media.AUDIO_BECOMING_NOISY")) {
                    if (musicPlayerService.isPlaying) {
                        musicPlayerService.pause();
                    }
                }
            } else if (action.equals("android.intent.action.SCREEN_OFF")) {
                SubscriptionManager subscriptionManager = musicPlayerService.subscriptionManager;
                if (subscriptionManager == null) {
                    // Reaching the screen-off branch before subscriptionManager is assigned throws
                    // UninitializedPropertyAccessException.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("subscriptionManager");
                    throw null;
                }
                // Pro users keep playing with the screen off.
                if (subscriptionManager.isPro() || !musicPlayerService.isPlaying) {
                    return;
                }
                Log.d("MusicPlayerService", "Screen off for free user, pausing...");
                musicPlayerService.pause();
            }
        }
    }
}
