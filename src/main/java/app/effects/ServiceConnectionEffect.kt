/*
 * Binds MusicPlayerService with the screen's connection when the effect starts. It hands that same
 * connection, the listener and both states to a PlayerDisposable, which is what runs when the
 * effect leaves.
 */
package app.effects

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.ui.stations.PlayerDisposable
import app.ui.stations.PlayerEventListener
import app.ui.stations.PlayerScreenServiceConnection
import com.galnelia.radio.player.MusicPlayerService

/** The player screen's DisposableEffect: binds MusicPlayerService and, on dispose, detaches and unbinds. */
internal class ServiceConnectionEffect(
    private val context: Context,
    private val connection: PlayerScreenServiceConnection,
    private val listener: PlayerEventListener,
    private val serviceState: MutableState<MusicPlayerService?>,
    private val boundState: MutableState<Boolean>,
    private val kind: Int,
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // bindService returns false when the service cannot be bound, so boundState is false then;
        // BIND_AUTO_CREATE starts the service if it is not already running.
        boundState.value = context.bindService(Intent(context, MusicPlayerService::class.java), connection, Context.BIND_AUTO_CREATE)
        // Passing the same connection lets dispose unbind exactly the binding made here.
        return PlayerDisposable(listener, context, connection, serviceState, boundState)
    }
}
