/*
 * Lays out a category screen's body inside the scaffold padding. A spinner or the station list
 * fills the upper space, and a now-playing card for the current station sits below it.
 * StationListBuilder declares the list from the station states, both callbacks, the recent list,
 * the scope and the repository. The card's two controls are PlayerControlLambda instances over
 * serviceState. Its last callback is a StationCallback that carries onStationClick and the shown
 * station.
 */
package app.ui.stations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.radio.ui.PlayerControlLambda
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.data.StationRepository
import com.galnelia.radio.player.MusicPlayerService
import kotlinx.coroutines.CoroutineScope

/**
 * The two callbacks have different shapes: onOpenPlayer takes nothing, while onStationClick takes
 * the station. CategoryScreen passes its own parameterless onStationClick as onOpenPlayer and a
 * StationPlayAction as this onStationClick.
 */
@Composable
fun CategoryScreenContent(
    paddingValues: PaddingValues,
    isLoadingState: MutableState<Boolean>,
    stationsState: MutableState<List<RadioStationData>>,
    stationState: MutableState<RadioStationData?>,
    onOpenPlayer: () -> Unit,
    onStationClick: (RadioStationData) -> Unit,
    recentState: MutableState<List<RadioStationData>>,
    scope: CoroutineScope,
    repository: StationRepository,
    playingState: MutableState<Boolean>,
    serviceState: MutableState<MusicPlayerService?>
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this box the height left after the station card, so the card stays
        // below the list.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // While loading, only a centered spinner shows and the list content is not built.
            if (isLoadingState.value) {
                // align comes from the enclosing BoxScope; it centres the spinner even though the
                // box aligns its content to TopStart.
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            } else {
                // A new StationListBuilder is built on each recomposition of this branch, from the
                // same states and callbacks.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    content = StationListBuilder(
                        stationsState,
                        stationState,
                        onOpenPlayer,
                        onStationClick,
                        recentState,
                        scope,
                        repository
                    )
                )
            }
        }
        // Read once so the null check and the card see the same station; with no station, no card
        // is shown.
        val currentStation = stationState.value
        if (currentStation != null) {
            // Both PlayerControlLambda instances are remembered, so the card gets the same objects
            // across recompositions; they differ only in the number passed with serviceState. The
            // casts only retype them as () -> Unit.
            StationListUi.StationCard(
                currentStation,
                playingState.value,
                remember { PlayerControlLambda(serviceState, 2) } as () -> Unit,
                remember { PlayerControlLambda(serviceState, 1) } as () -> Unit,
                StationCallback(onStationClick as (RadioStationData?) -> Unit?, currentStation, 0)
            )
        }
    }
}
