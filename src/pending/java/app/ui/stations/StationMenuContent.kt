package app.ui.stations

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.actions.StationMenuAction
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.data.StationRepository
import com.galnelia.radio.player.MusicPlayerService
import kotlinx.coroutines.CoroutineScope

@Composable
fun ColumnScope.StationMenuContent(
    scope: CoroutineScope,
    playerState: MutableState<MusicPlayerService?>,
    repository: StationRepository,
    station: RadioStationData,
    favoritesState: MutableState<List<RadioStationData>>
) {
    // One menu entry; its click handler is built again each recomposition with the current station
    // and favoritesState, and 2 is passed through as its last argument.
    DropdownMenuItem(
        text = ComposeLambdas.l,
        onClick = StationMenuAction(
            scope,
            playerState,
            repository,
            station,
            favoritesState,
            2
        ),
        leadingIcon = ComposeLambdas.m
    )
}
