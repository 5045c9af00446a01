package app.ui.stations

import androidx.compose.foundation.lazy.LazyItemScope
import app.radio.ui.PlayerControlLambda
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.view.invokeComposable
import com.galnelia.radio.player.MusicPlayerService
import kotlinx.coroutines.CoroutineScope
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.data.StationRepository

class StationListItemLambda(
    private val stations: List<RadioStationData>,
    private val onStationSelected: (RadioStationData) -> Unit,
    private val selectedStation: MutableState<RadioStationData?>,
    private val serviceState: MutableState<MusicPlayerService?>,
    private val coroutineScope: CoroutineScope,
    private val repository: StationRepository,
    private val customStationsState: MutableState<List<RadioStationData>>
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        val composerImpl = composer
        var actualFlags = flags
        // Bits in mask 14 carry the scope's change code. When the caller left them zero, 4 or 2 is
        // filled in from changed(scope).
        if ((flags and 14) == 0) {
            actualFlags = actualFlags or if (composerImpl.changed(scope)) 4 else 2
        }
        // The index field in mask 112 is filled in the same way, using codes 32 or 16.
        if ((flags and 112) == 0) {
            actualFlags = actualFlags or if (composerImpl.changed(index)) 32 else 16
        }

        // 146 is 2 + 16 + 128 within mask 731. The whole item is skipped only when both arguments
        // hold the low codes 2 and 16 and the composer may skip.
        if ((actualFlags and 731) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
        }

        // Each item is a box holding the station row, a menu button and its dropdown menu
        val station = stations[index]
        // The box is Compose's own Box (its measure policy is not public), drawn as a composable block.
        invokeComposable(composerImpl, 0) {
        Box(modifier = Modifier) {
        // Matching is by id, so a different instance of the same station still counts as selected.
        val isSelected = station.id == selectedStation.value?.id
        val onSelect = onStationSelected
        // The click handler is rebuilt only when onSelect changed. Otherwise the stored one is reused.
        val onClick = remember(onSelect) { StationPlayAction(onSelect, serviceState, 1) }
        StationListUi.StationItem(
            station = station,
            isSelected = isSelected,
            onClick = onClick
        )

        // The flag later read as expandState starts false and is stored only once, so later passes
        // reuse it.
        val menuExpandedState = remember { mutableStateOf(false) }
        val onOpenMenu = remember { PlayerControlLambda(menuExpandedState, 7) } as () -> Unit
        val composableLambda = SettingsComposable.MoreVertIconPreview.content
        val rowModifier = Modifier.align(Alignment.TopEnd)
        val modifier2 = rowModifier.size(24.dp)
        IconButton(onOpenMenu, modifier2, content = composableLambda)
        val expandState = menuExpandedState.value
        // The dismiss callback follows the same store-once rule and is tied to the same flag.
        val onDismiss = remember { PlayerControlLambda(menuExpandedState, 8) } as () -> Unit

        DropdownMenu(
            expandState,
            onDismiss,
        ) { StationMenuContent(coroutineScope, menuExpandedState, repository, station, customStationsState) }
        }
        }
    }
}
