/*
 * Wraps StationListUi.StationItem for one station: the card is marked selected when its id equals
 * the current selection's id, and a click passes the station to the caller before setting the
 * player visible.
 */
package app.ui.stations

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galnelia.radio.RadioStationData

@Composable
internal fun LazyItemScope.StationItemContent(
    station: RadioStationData,
    onStationClick: (RadioStationData) -> Unit,
    selectedState: MutableState<RadioStationData?>,
    playerVisible: MutableState<Boolean>
) {
    val isSelected = station.id == selectedState.value?.id
    StationListUi.StationItem(
        station = station,
        isSelected = isSelected,
        onClick = { clicked ->
            onStationClick(clicked)
            playerVisible.value = true
        }
    )
}
