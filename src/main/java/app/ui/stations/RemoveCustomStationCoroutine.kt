/*
 * Deletes a custom station by id, then publishes the custom list as read back from the repository.
 */
package app.ui.stations

import androidx.compose.runtime.MutableState
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.data.StationRepository

suspend fun removeCustomStationCoroutine(
    customStationsState: MutableState<List<RadioStationData>>,
    station: RadioStationData,
    repository: StationRepository
) {
    repository.removeCustomStation(station.id)
    // Rereading instead of filtering locally keeps the state equal to what the repository stored.
    val updatedCustomStations = repository.getCustomStations()
    customStationsState.value = updatedCustomStations
}
