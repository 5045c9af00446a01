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
    // Selection is matched by id, so copies made by toggleFavorite keep their highlight.
    val isSelected = station.id == selectedState.value?.id
    // The isFavorite argument is always false here. Add or remove is decided by the clicked
    // station's own flag inside toggleFavorite.
    StationListUi.StationActions(
        station = station,
        isFavorite = false,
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
