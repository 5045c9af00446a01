/*
 * Builds the lazy list for the custom stations: it reads the station list from its state and adds
 * one item per station, all drawn by one StationListItemLambda that also gets the selection
 * callback, the states, the scope, the repository and the list's own state.
 */
package app.ui.stations

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.data.StationRepository
import com.galnelia.radio.player.MusicPlayerService
import kotlinx.coroutines.CoroutineScope

/** The items of the "My Stations" row: one StationListItemLambda entry (with its Delete menu) per custom station. */
@Suppress("UNCHECKED_CAST")
class MyStationsItems(
    private val customStationsState: MutableState<*>,
    private val onStationSelected: Function1<*, *>,
    private val selectedState: MutableState<*>,
    private val serviceState: MutableState<*>,
    private val scope: CoroutineScope,
    private val repository: StationRepository,
    private val kind: Int
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        // A null or non-list value makes this cast throw.
        val stations = customStationsState.value as List<RadioStationData>
        // With no key argument, each item is identified by its position, and an empty list adds no
        // items.
        list.items(
            stations.size,
            itemContent = StationListItemLambda(
                stations,
                onStationSelected as (RadioStationData) -> Unit,
                selectedState as MutableState<RadioStationData?>,
                serviceState as MutableState<MusicPlayerService?>,
                scope,
                repository,
                customStationsState as MutableState<List<RadioStationData>>
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
