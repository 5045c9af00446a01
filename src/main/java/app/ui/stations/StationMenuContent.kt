package app.ui.stations

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.actions.StationMenuAction
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.data.StationRepository
import kotlinx.coroutines.CoroutineScope

@Composable
fun ColumnScope.StationMenuContent(
    scope: CoroutineScope,
    playerState: MutableState<Boolean>,
    repository: StationRepository,
    station: RadioStationData,
    favoritesState: MutableState<List<RadioStationData>>
) {
    // One menu entry; its click handler is built again each recomposition with the current station
    // and favoritesState, and 2 is passed through as its last argument.
    DropdownMenuItem(
        text = SettingsComposable.DeleteLabelPreview.content,
        onClick = StationMenuAction(
            scope,
            playerState,
            repository,
            station,
            favoritesState,
            2
        ),
        leadingIcon = SettingsComposable.DeleteIconPreview.content
    )
}
