/*
 * Turns a station click into a favorite toggle that runs in the given scope. The repository and
 * both list states are passed on to the chosen toggle function. The handler returns at once, and
 * the work happens later in the launched coroutine.
 */
package app.ui.stations

import androidx.compose.runtime.MutableState
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.data.StationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StationClickHandler(
    private val scope: CoroutineScope,
    private val repository: StationRepository,
    private val favoritesState: MutableState<List<RadioStationData>>,
    private val stationsState: MutableState<List<RadioStationData>>,
    private val branch: Int
) : (RadioStationData) -> Unit {
    /**
     * Lets the handler be passed wherever a (RadioStationData) -> Unit callback is expected.
     */
    override fun invoke(station: RadioStationData) {
        onClicked(station)
    }

    fun onClicked(station: RadioStationData) {
        // Branch 0 uses toggleFavoriteCoroutine, any other value toggleFavorite. Each click
        // launches its own coroutine, so quick repeated clicks may overlap.
        if (branch == 0) {
            scope.launch {
                toggleFavoriteCoroutine(station, repository, favoritesState, stationsState)
            }
        } else {
            scope.launch {
                toggleFavorite(station, repository, favoritesState, stationsState)
            }
        }
    }
}
