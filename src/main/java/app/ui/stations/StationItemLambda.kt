/*
 * Renders one row of a station list as a StationCard and wires its play and favorite clicks to
 * shared state. Kind 0 opens the player before playing; kind 1 also reloads the favorites list
 * after each toggle. Each public constructor fixes the kind and leaves the field only the other
 * kind uses as null. Favorite clicks launch FavoriteToggleAction on the given scope rather than
 * running it inside the click handler.
 */
package app.ui.stations

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.data.StationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Content of one row of a station list; kind 0 and kind 1 differ in their click handlers
class StationItemLambda private constructor(
    private val kind: Int,
    private val stations: List<RadioStationData>,
    private val onPlay: (RadioStationData) -> Unit,
    private val currentStationState: MutableState<RadioStationData?>,
    private val recentState: MutableState<List<RadioStationData>>,
    private val scope: CoroutineScope,
    private val repository: StationRepository,
    private val stationsState: MutableState<List<RadioStationData>>,
    private val onOpenPlayer: (() -> Unit)?,
    private val favoritesState: MutableState<List<RadioStationData>>?,
) {
    /**
     * Kind 1 constructor: onPlay comes before currentStationState, the reverse of the kind 0
     * order, and onOpenPlayer is null.
     */
    constructor(
        stations: List<RadioStationData>,
        onPlay: (RadioStationData) -> Unit,
        currentStationState: MutableState<RadioStationData?>,
        recentState: MutableState<List<RadioStationData>>,
        scope: CoroutineScope,
        repository: StationRepository,
        stationsState: MutableState<List<RadioStationData>>,
        favoritesState: MutableState<List<RadioStationData>>,
    ) : this(1, stations, onPlay, currentStationState, recentState, scope, repository, stationsState, null, favoritesState)

    /**
     * Kind 0 constructor, the one StationListBuilder uses; favoritesState is null, so toggles from
     * these rows leave any favorites list unchanged.
     */
    constructor(
        stations: List<RadioStationData>,
        currentStationState: MutableState<RadioStationData?>,
        onOpenPlayer: () -> Unit,
        onPlay: (RadioStationData) -> Unit,
        recentState: MutableState<List<RadioStationData>>,
        scope: CoroutineScope,
        repository: StationRepository,
        stationsState: MutableState<List<RadioStationData>>,
    ) : this(0, stations, onPlay, currentStationState, recentState, scope, repository, stationsState, onOpenPlayer, null)

    @Composable
    fun renderItem(item: LazyItemScope, index: Int) {
        // index must lie within stations; StationListBuilder passes indices from
        // items(stations.size) over this same list.
        val station = stations.get(index)
        // Matched by id, so a copy with a changed favorite flag still counts as playing; when no
        // station is current, no row plays.
        val isPlaying = station.id == currentStationState.value?.id

        when (kind) {
            // Kind 0 ignores any station passed to onPlay and uses this row's station. That
            // station goes to the front of the recent list, and older entries, including the same
            // station, stay behind it.
            0 -> StationCard(
                station = station,
                showCategoryHeader = false,
                isPlaying = isPlaying,
                onPlay = {
                    onOpenPlayer?.invoke()
                    onPlay(station)
                    recentState.value = listOf(station) + recentState.value
                },
                onToggleFavorite = { toggled ->
                    scope.launch { FavoriteToggleAction(toggled, repository, stationsState) }
                },
            )

            else -> StationCard(
                station = station,
                isPlaying = isPlaying,
                onPlay = { played ->
                    onPlay(played)
                    recentState.value = listOf(played) + recentState.value
                },
                onToggleFavorite = { toggled ->
                    scope.launch {
                        FavoriteToggleAction(toggled, repository, stationsState)
                        // Runs in the same coroutine after the toggle, so the reload starts only
                        // once the add or remove call has returned.
                        favoritesState?.value = repository.getFavorites()
                    }
                },
            )
        }
    }
}
