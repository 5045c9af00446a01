/*
 * Builds the LazyColumn content for the main station list: one kind 0 row per station, an
 * empty-state item when there are none, and one more item after them.
 */
package app.ui.stations

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.data.StationRepository
import kotlinx.coroutines.CoroutineScope

fun StationListBuilder(
    stationsState: MutableState<List<RadioStationData>>,
    currentStationState: MutableState<RadioStationData?>,
    onOpenPlayer: () -> Unit,
    onPlay: (RadioStationData) -> Unit,
    recentState: MutableState<List<RadioStationData>>,
    scope: CoroutineScope,
    repository: StationRepository,
): LazyListScope.() -> Unit {
    // stationsState is read when this lambda runs, not when StationListBuilder is called, so each
    // rebuild sees the current list.
    val content: LazyListScope.() -> Unit = {
        val stations = stationsState.value
        val itemContent = StationItemLambda(
            stations, currentStationState, onOpenPlayer, onPlay, recentState, scope, repository, stationsState
        )
        items(stations.size) { index ->
            itemContent.renderItem(this, index)
        }

        if (stationsState.value.isEmpty()) {
            // Added only when there are no stations; the item below is added in both cases.
            item(content = EMPTY_STATIONS_ITEM)
        }

        item { StationListLambda(currentStationState.anyValue(), 1).invoke(this) }
    }

    return content
}
