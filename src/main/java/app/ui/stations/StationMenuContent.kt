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
    menuState: MutableState<Boolean>,
    repository: StationRepository,
    station: RadioStationData,
    customStationsState: MutableState<List<RadioStationData>>
) {
    // One menu entry; its click handler is built again each recomposition with the current station
    // and customStationsState, and 2 is passed through as its last argument.
    DropdownMenuItem(
        text = SettingsComposable.DeleteLabelPreview.content,
        onClick = StationMenuAction(
            scope,
            menuState,
            repository,
            station,
            customStationsState,
            2
        ),
        leadingIcon = SettingsComposable.DeleteIconPreview.content
    )
}
