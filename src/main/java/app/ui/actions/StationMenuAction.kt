package app.ui.actions

import androidx.compose.runtime.MutableState
import app.ui.stations.removeCustomStationCoroutine
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.data.StationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The "Delete" item of a My Stations entry: removes the custom station and closes the menu. */
class StationMenuAction(
    private val scope: CoroutineScope,
    private val menuState: MutableState<Boolean>,
    private val repository: StationRepository,
    private val station: RadioStationData,
    private val customStationsState: MutableState<List<RadioStationData>>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch { removeCustomStationCoroutine(customStationsState, station, repository) }
        menuState.value = false
    }
}
