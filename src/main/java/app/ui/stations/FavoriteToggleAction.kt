package app.ui.stations

import androidx.compose.runtime.MutableState
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.data.StationRepository

/**
 * FavoriteToggleAction
 * Flips the favorite flag of [station] in [repository] and in the list held by [stationsState].
 */
suspend fun FavoriteToggleAction(
    station: RadioStationData,
    repository: StationRepository,
    stationsState: MutableState<List<RadioStationData>>
) {
    // The new flag is the inverse of the passed station's own flag, not of the matching entry in
    // the list.
    if (station.isFavorite) {
        repository.removeFavorite(station.id)
    } else {
        repository.addFavorite(station)
    }
    stationsState.value = stationsState.value.map {
        if (it.id == station.id) it.copy(isFavorite = !station.isFavorite) else it
    }
}
