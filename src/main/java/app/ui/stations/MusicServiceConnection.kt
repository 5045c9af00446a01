/*
 * Feeds a bound player service into Compose state. On connection it publishes the service,
 * registers the listener, then copies the current playing flag and station. On disconnection only
 * the service state is cleared, so the last playing flag and station stay as they were.
 */
package app.ui.stations

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.compose.runtime.MutableState
import app.playback.LocalBinder
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.player.MusicPlayerService

class MusicServiceConnection(
    private val listener: PlayerCallbackAdapter,
    private val serviceState: MutableState<MusicPlayerService?>,
    private val isPlayingState: MutableState<Boolean>,
    private val stationState: MutableState<RadioStationData?>
) : ServiceConnection {
    override fun onServiceConnected(
        componentName: ComponentName?,
        iBinder: IBinder?
    ) {
        // The cast expects a LocalBinder; a null or other binder throws here.
        val musicPlayerService = (iBinder as LocalBinder).service
        serviceState.value = musicPlayerService
        // The listener is added before isPlaying and the station are read, so later changes reach
        // listener.
        musicPlayerService.addListener(listener)
        isPlayingState.value = musicPlayerService.isPlaying
        stationState.value = musicPlayerService.buildStation()
    }

    override fun onServiceDisconnected(componentName: ComponentName?) {
        serviceState.value = null
    }
}
