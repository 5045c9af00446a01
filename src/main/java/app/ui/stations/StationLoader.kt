/*
 * Reads the bundled station list from the radio_stations.json asset with Gson and keeps the
 * stations in one category. It tags each station with its stored favorite flag, then publishes the
 * result before turning loading off.
 */
package app.ui.stations

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.gson.Gson
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.RadioStationsJson
import com.galnelia.radio.data.StationRepository
import java.io.InputStreamReader

internal class StationLoader(
    private val context: Context,
    private val stationsState: MutableState<List<RadioStationData>>,
    private val category: String,
    private val repository: StationRepository,
    private val resultTarget: MutableState<List<RadioStationData>>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend fun load() {
        try {
            val stream = context.assets.open("radio_stations.json")
            val reader = InputStreamReader(stream)
            stationsState.value = reader.use { Gson().fromJson(it, RadioStationsJson::class.java).stations }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The category match ignores case, so "Jazz" matches "jazz".
        val list = stationsState.value.filter { it.category.equals(category, ignoreCase = true) }
        // The repository is queried once per station, one call after another.
        val saved = list.map { station ->
            val isFav = repository.isFavorite(station.id)
            station.copy(isFavorite = isFav)
        }
        resultTarget.value = saved
        loadingState.value = false
    }
}
