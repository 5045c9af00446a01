package app.ui.stations

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.gson.Gson
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.RadioStationsJson
import com.galnelia.radio.data.StationRepository
import java.io.InputStreamReader

/**
 * LoadStationsAction
 * Reads the radio station JSON file from assets, parses it into a list of
 * [RadioStationData] objects, and syncs each station's favorite status
 * with [StationRepository].
 */
suspend fun LoadStationsAction(
    context: Context,
    repository: StationRepository,
    stationsState: MutableState<List<RadioStationData>>,
    favoritesState: MutableState<List<RadioStationData>>,
    recentState: MutableState<List<RadioStationData>>,
    customState: MutableState<List<RadioStationData>>,
    isLoadingState: MutableState<Boolean>
) {
    // Any failure opening or parsing the asset leaves stationsState as it was; the saved lists are
    // still loaded.
    try {
        // Load from assets JSON
        val json =
            InputStreamReader(context.assets.open("radio_stations.json"))
                .use { reader ->
                    Gson().fromJson(reader, RadioStationsJson::class.java)
                }

        // Favorite flags come from the repository, overriding whatever the asset holds.
        val stations = json.stations.map { station ->
            station.copy(isFavorite = repository.isFavorite(station.id))
        }

        stationsState.value = stations

    } catch (e: Exception) {
        // Keep the current station list if the asset can't be read
    }

    // Saved lists from the repository
    favoritesState.value = repository.getFavorites()
    recentState.value = repository.getRecentlyPlayed()
    customState.value = repository.getCustomStations()

    // Cleared only after every list above has been assigned.
    isLoadingState.value = false
}
