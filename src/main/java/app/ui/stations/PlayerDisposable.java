/*
 * Cleanup run when the owning DisposableEffect leaves composition: it removes the player event
 * listener from the bound MusicPlayerService and unbinds the service connection. Each step is
 * guarded by one of the shared states, so disposing before a connection exists skips it.
 */
package app.ui.stations;

import android.content.Context;

import com.galnelia.radio.player.MusicPlayerService;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerDisposable implements DisposableEffectResult {
    public final PlayerEventListener callback;
    public final Context context;
    public final PlayerScreenServiceConnection serviceConnection;
    public final MutableState serviceState;
    public final MutableState boundState;

    public PlayerDisposable(final PlayerEventListener callback, final Context context, final PlayerScreenServiceConnection serviceConnection, final MutableState serviceState, final MutableState boundState) {
        this.callback = callback;
        this.context = context;
        this.serviceConnection = serviceConnection;
        this.serviceState = serviceState;
        this.boundState = boundState;
    }

    @Override
    public final void dispose() {
        MusicPlayerService playerService = (MusicPlayerService) serviceState.getValue();
        // serviceState stays null until a service is available; with no service there is no
        // listener list to remove from.
        if (playerService != null) {
            PlayerEventListener callback = this.callback;
            // Throws if callback is null before the removal is attempted.
            Intrinsics.checkNotNullParameter(callback, "callback");
            playerService.listeners.remove(callback);
        }

        // unbindService throws IllegalArgumentException for a connection that is not bound, so it
        // is only called while boundState is true.
        if ((Boolean) boundState.getValue()) {
            context.unbindService(serviceConnection);
        }

    }
}
