/*
 * Renders one station row under a category heading and wires its play and favorite actions.
 * Playing calls the header callback first, then hands the station to the selection callback and
 * shows the player. Toggling a favorite launches toggleFavorite in the given scope, which
 * refreshes the favorites and station lists.
 */
package app.ui.stations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.data.StationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun CategoryItemContent(
    station: RadioStationData,
    onHeaderClick: () -> Unit,
    onStationSelect: (RadioStationData) -> Unit,
    playerVisible: MutableState<Boolean>,
    favoritesState: MutableState<List<RadioStationData>>,
    scope: CoroutineScope,
    repository: StationRepository,
    stationsState: MutableState<List<RadioStationData>>,
    selectedState: MutableState<RadioStationData?>
) {
    // Selection is matched by id, so a changed copy of the same station still counts as playing,
    // and a null selection never matches.
    val isSelected = station.id == selectedState.value?.id
    // The heart shows the station's own flag, which also decides add or remove inside
    // toggleFavorite.
    StationListUi.StationActions(
        station = station,
        isFavorite = station.isFavorite,
        isPlaying = isSelected,
        onPlayClick = { clicked ->
            onHeaderClick()
            onStationSelect(clicked)
            playerVisible.value = true
        },
        onFavoriteToggle = { target ->
            scope.launch { toggleFavorite(target, repository, favoritesState, stationsState) }
        }
    )
}
