/*
 * Fetches the custom stations from the repository and publishes them to a Compose state, whose
 * readers then recompose.
 */
package app.ui.stations

import androidx.compose.runtime.MutableState
import com.galnelia.radio.data.StationRepository
import com.galnelia.radio.RadioStationData

suspend fun loadCustomStations(
    repository: StationRepository,
    targetState: MutableState<List<RadioStationData>>
) {
    val stations = repository.getCustomStations()
    targetState.value = stations
}
