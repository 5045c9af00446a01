/*
 * Plays a station on the bound player service, if one is set, then reports it through onPlayed.
 */
package app.ui.stations

import androidx.compose.runtime.MutableState
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.player.MusicPlayerService

class StationPlayAction(
    private val onPlayed: (RadioStationData) -> Unit,
    private val playerState: MutableState<MusicPlayerService?>,
    private val branch: Int
) : (RadioStationData) -> Unit {
    override fun invoke(station: RadioStationData) {
        play(station)
    }

    fun play(station: RadioStationData) {
        // With no service bound, the play call is skipped, but onPlayed still runs.
        playerState.value?.play(station)
        onPlayed(station)
    }
}
