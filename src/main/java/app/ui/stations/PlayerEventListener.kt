package app.ui.stations

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import app.playback.PlaybackListener
import com.galnelia.radio.data.StationRepository
import com.galnelia.radio.player.MusicPlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The player screen's service listener: it writes the service's broadcasts into the screen's states.
 * "playing" carries (stream URL, title, artist, station id[, artwork]) when a station starts or its
 * metadata changes, and nothing on resume.
 */
class PlayerEventListener(
    private val playingState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val titleState: MutableState<String?>,
    private val artistState: MutableState<String?>,
    private val stationIdState: MutableState<String?>,
    private val serviceState: MutableState<MusicPlayerService?>,
    private val artworkState: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val repository: StationRepository,
    private val favoriteState: MutableState<Boolean>,
    private val is432State: MutableState<Boolean>,
    private val modeState: MutableIntState,
    private val timerState: MutableLongState,
) : PlaybackListener {
    override fun onPlaybackStateChanged(state: String, vararg args: Any?) {
        when (state) {
            "playing" -> {
                playingState.value = true
                loadingState.value = false
                if (args.size >= 4) {
                    titleState.value = args[1] as String? ?: ""
                    artistState.value = args[2] as String? ?: ""
                    val id = args[3] as String?
                    if (id != stationIdState.value) {
                        stationIdState.value = id
                        id?.let { scope.launch { favoriteState.value = repository.isFavorite(it) } }
                    }
                    artworkState.value = args.getOrNull(4) ?: serviceState.value?.let { it.artwork ?: it.logoUrl }
                }
            }
            "buffering" -> loadingState.value = true
            "error" -> {
                playingState.value = false
                loadingState.value = false
                artistState.value = args.getOrNull(0) as String? ?: ""
            }
            // "paused", "stopped", "completed"
            else -> {
                playingState.value = false
                loadingState.value = false
            }
        }
    }

    override fun on432HzChanged(enabled: Boolean) {
        is432State.value = enabled
    }

    override fun onSleepTimerChanged(millis: Long) {
        timerState.longValue = millis
    }

    override fun onAlgorithmModeChanged(mode: Int) {
        modeState.intValue = mode
    }

    /**
     * The service's once-a-second tick from STATE_READY on. The screen shows no position, but a screen opened while
     * the service already plays gets no "playing": the spinner stays only while the player really buffers.
     */
    override fun onUpdate() {
        serviceState.value?.player?.let { loadingState.value = it.playbackState == Player.STATE_BUFFERING }
    }
}
