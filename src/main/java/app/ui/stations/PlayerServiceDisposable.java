/*
 * Implements the cleanup half of a DisposableEffect. On dispose, it removes a playback listener
 * from the MusicPlayerService currently held in playerHolder, if one is held, and then unbinds the
 * service connection. kind decides the listener type that callback is cast to: 0 means
 * PlayerCallbackAdapter, and any other value means RadioPlayerObserver.
 */
package app.ui.stations;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.ServiceConnection;

import app.playback.PlaybackListener;

import com.galnelia.radio.player.MusicPlayerService;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerServiceDisposable implements DisposableEffectResult {
    /**
     * kind must match the runtime class of callback. A mismatch throws ClassCastException during
     * dispose.
     */
    public final int kind;
    public final PlaybackListener callback;
    public final Context context;
    public final ServiceConnection connection;
    public final MutableState playerHolder;

    public PlayerServiceDisposable(PlaybackListener callback, Context context, ServiceConnection serviceConnection, MutableState playerHolder, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.context = context;
        this.connection = serviceConnection;
        this.playerHolder = playerHolder;
    }

    @Override
    public final void dispose() {
        MusicPlayerService musicPlayerService;
        MusicPlayerService musicPlayerService2;
        int kind = this.kind;
        Context context = this.context;
        MutableState playerHolder = this.playerHolder;
        ServiceConnection serviceConnection = this.connection;
        PlaybackListener callback = this.callback;
        // The listener is removed before unbinding so the service stops notifying a callback whose
        // UI has gone. unbindService runs even when no service was ever delivered, so the binding
        // is still released.
        switch (kind) {
            case 0:
                musicPlayerService = (MusicPlayerService) playerHolder.getValue();
                if (musicPlayerService != null) {
                    Intrinsics.checkNotNullParameter((PlayerCallbackAdapter) callback, "callback");
                    musicPlayerService.listeners.remove((PlayerCallbackAdapter) callback);
                }
                context.unbindService(serviceConnection);
                break;
            default:
                musicPlayerService2 = (MusicPlayerService) playerHolder.getValue();
                if (musicPlayerService2 != null) {
                    Intrinsics.checkNotNullParameter((RadioPlayerObserver) callback, "callback");
                    musicPlayerService2.listeners.remove((RadioPlayerObserver) callback);
                }
                context.unbindService(serviceConnection);
                break;
        }
    }
}
