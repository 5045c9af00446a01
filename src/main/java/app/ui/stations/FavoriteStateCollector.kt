/*
 * Reads from the repository whether one station is a favorite and writes the answer into a Compose
 * state once the suspending call returns.
 */
package app.ui.stations

import androidx.compose.runtime.MutableState
import com.galnelia.radio.data.StationRepository

internal class FavoriteStateCollector(
    private val repository: StationRepository,
    private val stationId: String,
    private val favoriteState: MutableState<Boolean>,
) {
    suspend fun collect() {
        val isFav = repository.isFavorite(stationId)
        favoriteState.value = isFav
    }
}
