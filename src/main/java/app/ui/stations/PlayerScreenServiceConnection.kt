/*
 * Links a screen to the bound music player service by copying the service's current state into
 * Compose state holders. On connect it stores the service and marks it connected. It then mirrors
 * the 432 Hz flag, the play state, title, artist, artwork, station id and algorithm mode. Next it
 * launches a favorite lookup in the given scope, and last it registers the listener so later
 * changes reach the screen. On disconnect only the service and the connected flag are cleared, and
 * the other states keep their last values.
 */
package app.ui.stations

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.galnelia.radio.data.StationRepository
import app.playback.LocalBinder
import app.playback.PlaybackListener
import com.galnelia.radio.player.MusicPlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PlayerScreenServiceConnection(
    private val callback: PlaybackListener,
    private val serviceState: MutableState<MusicPlayerService?>,
    private val connectedState: MutableState<Boolean>,
    private val hz432State: MutableState<Boolean>,
    private val playingState: MutableState<Boolean>,
    private val titleState: MutableState<String?>,
    private val artistState: MutableState<String?>,
    private val artworkState: MutableState<Any?>,
    private val stationIdState: MutableState<String?>,
    private val algorithmModeState: MutableIntState,
    private val scope: CoroutineScope,
    private val repository: StationRepository,
    private val favoriteState: MutableState<Boolean>,
) : ServiceConnection {
    override fun onServiceConnected(
        name: ComponentName?,
        binder: IBinder?,
    ) {
        // The cast throws unless the binder is a LocalBinder. A null binder
        // also throws, because the target type is non-null.
        val b = binder as LocalBinder
        val srv = b.service
        serviceState.value = srv
        connectedState.value = true
        hz432State.value = srv.is432HzEnabled
        val isPlaying = srv.isPlaying
        srv.player?.currentPosition
        srv.player?.duration
        playingState.value = isPlaying
        // Metadata order: stream URL, title, artist, station id
        val info = listOf(srv.streamUrl, srv.title, srv.artist, srv.stationId)
        // Index 1 is the title. A null title becomes an empty string rather than null, and the
        // artist below is handled the same way.
        titleState.value = info.getOrNull(1) ?: ""
        artistState.value = info.getOrNull(2) ?: ""
        // When the service has no artwork, the logo URL is used instead, so the state may hold
        // either kind of value.
        artworkState.value = srv.artwork ?: srv.logoUrl
        stationIdState.value = srv.stationId
        algorithmModeState.intValue = srv.algorithmMode
        // The favorite lookup runs only when a station id is known, and it writes the state
        // whenever the coroutine finishes.
        stationIdState.value?.let { id ->
            scope.launch {
                favoriteState.value = repository.isFavorite(id)
            }
        }
        // The listener is added after the states are seeded, so its callbacks update values that
        // are already set.
        srv.addListener(callback)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Only the service reference and the connected flag reset here, and nothing in this method
        // removes the listener.
        serviceState.value = null
        connectedState.value = false
    }
}
