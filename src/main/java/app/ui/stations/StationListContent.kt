/*
 * Builds the main station screen as one LazyColumn whose layout depends on the query text. A
 * non-empty query shows only stations whose name, country or category contains it. An empty query
 * shows the custom, favorites and recent sections when they have entries, then a category grid and
 * a listing per category. Play actions pass the station to onPlay and set playerVisible, and
 * favorite toggles run toggleFavorite in the supplied scope against the shared state lists.
 */
package app.ui.stations

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.data.StationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun StationListContent(
    query: MutableState<String>,
    isLoading: MutableState<Boolean>,
    onSearch: () -> Unit,
    stations: MutableState<List<RadioStationData>>,
    onPlay: (RadioStationData) -> Unit,
    selectedState: MutableState<RadioStationData?>,
    playerVisible: MutableState<Boolean>,
    scope: CoroutineScope,
    repository: StationRepository,
    favoritesState: MutableState<List<RadioStationData>>,
    customStationsState: MutableState<List<RadioStationData>>,
    suggestedState: MutableState<List<RadioStationData>>,
    recentState: MutableState<List<RadioStationData>>,
    onCategorySelect: (String) -> Unit
) {
    LazyColumn {
        item {
            StationListLambda(query.anyValue(), 3).invoke(this)
        }

        // The search card appears only while not loading, and tapping it calls onSearch.
        if (!isLoading.value) {
            item {
                Card(onClick = onSearch, modifier = Modifier.fillMaxWidth()) {
                    Row(Modifier.padding(12.dp)) { ScreenContent.searchIconScreen.drawContent(); ScreenContent.searchHintScreen.drawContent() }
                }
            }
        }

        // Matching is a case-insensitive substring test on three fields: for the query "jazz", a
        // station with category "Jazz" matches even if its name does not.
        val q = query.value
        if (q.isNotEmpty()) {
            val filtered = stations.value.filter { s ->
                s.name.contains(q, ignoreCase = true) ||
                s.country.contains(q, ignoreCase = true) ||
                s.category.contains(q, ignoreCase = true)
            }
            // When nothing matches, only the StationListLambda item built with 4 is shown, in
            // place of the results header and list.
            if (filtered.isEmpty()) {
                item {
                    StationListLambda(query.anyValue(), 4).invoke(this)
                }
            } else {
                item {
                    SEARCH_RESULTS_ITEM()
                }
                items(filtered) { station ->
                    StationListUi.StationActions(
                        station = station,
                        isFavorite = station.isFavorite,
                        isPlaying = station.id == selectedState.value?.id,
                        onPlayClick = { clicked ->
                            onPlay(clicked)
                            playerVisible.value = true
                        },
                        onFavoriteToggle = { target ->
                            scope.launch { toggleFavorite(target, repository, favoritesState, stations) }
                        }
                    )
                }
            }
        } else {
            // Each home section is added only when its list is non-empty, so an empty favorites or
            // recent list leaves no heading behind.
            if (customStationsState.value.isNotEmpty()) {
                item {
                    StationListContent2(
                        suggestedState,
                        customStationsState,
                        onPlay,
                        selectedState,
                        playerVisible,
                        scope,
                        repository
                    ).Content()
                }
            }
            if (favoritesState.value.isNotEmpty()) {
                item {
                    renderSection(0, onPlay, favoritesState, selectedState, playerVisible)
                }
            }
            if (recentState.value.isNotEmpty()) {
                item {
                    renderSection(1, onPlay, recentState, selectedState, playerVisible)
                }
            }
            item {
                StationListUi.CategoryGrid(StationListUi.categoryKeys, onCategoryClick = onCategorySelect)
            }
            // Categories follow the order of StationListUi.categoryKeys. A station whose category
            // is not among those keys never appears in this listing, and a key with no stations
            // adds neither a heading nor any rows.
            for (category in StationListUi.categoryKeys) {
                val filtered = stations.value.filter { s -> s.category == category }
                if (filtered.isNotEmpty()) {
                    item {
                        Text(
                            text = category,
                        )
                    }
                    // Each row gets onSearch as its header callback, so playing from here calls
                    // onSearch before onPlay.
                    items(filtered) { station ->
                        CategoryItemContent(
                            station = station,
                            onHeaderClick = onSearch,
                            onStationSelect = onPlay,
                            playerVisible = playerVisible,
                            favoritesState = favoritesState,
                            scope = scope,
                            repository = repository,
                            stationsState = stations,
                            selectedState = selectedState
                        )
                    }
                }
            }
        }

        // This item is added after either branch, so it is the last item in the column whether or
        // not a query is set.
        item {
            StationListLambda(selectedState.anyValue(), 1).invoke(this)
        }
    }
}
