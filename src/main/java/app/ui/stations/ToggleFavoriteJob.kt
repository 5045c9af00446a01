/*
 * Flips a station's favorite status. The station's current flag picks removal or addition in the
 * repository, favorites are then reloaded, and the matching station in the full list gets the
 * opposite flag.
 */
package app.ui.stations

import com.galnelia.radio.RadioStationData
import com.galnelia.radio.data.StationRepository
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.toggleFavorite(
    station: RadioStationData,
    repository: StationRepository,
    favoritesState: MutableState<List<RadioStationData>>,
    stationsState: MutableState<List<RadioStationData>>
) {
    if (station.isFavorite) {
        repository.removeFavorite(station.id)
    } else {
        repository.addFavorite(station)
    }
    // The reload runs after the add or remove call, so it reflects the change.
    favoritesState.value = repository.getFavorites()

    // Mirror the flipped favorite flag into the full station list.
    val updated = stationsState.value.map { existing ->
        if (existing.id == station.id) existing.copy(isFavorite = !station.isFavorite) else existing
    }
    stationsState.value = updated
}
