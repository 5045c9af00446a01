/*
 * Flips a station's favorite flag in the repository, reloads the favorites from storage, and
 * patches the matching entries of the shown list.
 */
package app.ui.stations

import androidx.compose.runtime.MutableState
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.data.StationRepository

suspend fun toggleFavoriteCoroutine(
    station: RadioStationData,
    repository: StationRepository,
    favoritesState: MutableState<List<RadioStationData>>,
    listState: MutableState<List<RadioStationData>>
) {
    if (station.isFavorite) {
        repository.removeFavorite(station.id)
    } else {
        repository.addFavorite(station)
    }
    val updatedFavorites = repository.getFavorites()
    favoritesState.value = updatedFavorites
    // The new flag comes from the passed station's old value, so every entry with that id gets the
    // same flipped value.
    listState.value = listState.value.map { s ->
        if (s.id == station.id) s.copy(isFavorite = !station.isFavorite) else s
    }
}
