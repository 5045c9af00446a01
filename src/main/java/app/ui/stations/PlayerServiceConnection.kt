/*
 * Connects a bound player service to Compose state. On connect, it unwraps the service from the
 * local binder, registers the observer, and fills the binder, playing and station states from the
 * service's current values. On disconnect, it clears only the binder state.
 */
package app.ui.stations

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.compose.runtime.MutableState
import com.galnelia.radio.RadioStationData
import app.playback.LocalBinder
import com.galnelia.radio.player.MusicPlayerService

class PlayerServiceConnection(
    private val playerCallback: RadioPlayerObserver,
    private val binderState: MutableState<MusicPlayerService?>,
    private val playingState: MutableState<Boolean>,
    private val stationDataState: MutableState<RadioStationData?>
) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // The cast throws if the binder is null or not a LocalBinder.
        val service = (binder as LocalBinder).service
        binderState.value = service
        // The listener is registered before the current values are read, so a change that happens
        // after this point still reaches the observer.
        service.addListener(playerCallback)
        playingState.value = service.isPlaying
        stationDataState.value = service.buildStation()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // The playing and station states keep their last values.
        binderState.value = null
    }
}
