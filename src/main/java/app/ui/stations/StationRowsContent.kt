/*
 * Adds one lazy item per station in stationsState, each drawn by StationItemContent with the
 * shared selection and player-visibility states. The list is read once, when the row content is
 * built.
 */
package app.ui.stations

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.galnelia.radio.RadioStationData

internal fun LazyListScope.buildRows(
    stationsState: MutableState<List<RadioStationData>>,
    onStationClick: (RadioStationData) -> Unit,
    selectedState: MutableState<RadioStationData?>,
    playerVisible: MutableState<Boolean>
) {
    val stations = stationsState.value
    items(stations) { station ->
        StationItemContent(station, onStationClick, selectedState, playerVisible)
    }
}
