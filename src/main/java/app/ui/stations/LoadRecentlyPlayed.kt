package app.ui.stations

import androidx.compose.runtime.MutableState
import com.galnelia.radio.data.StationRepository
import com.galnelia.radio.RadioStationData

/**
 * Replaces the whole list in one assignment; if the repository call throws, the state keeps its
 * previous value.
 */
suspend fun loadRecentlyPlayed(
    repository: StationRepository,
    targetState: MutableState<List<RadioStationData>>
) {
    val recent = repository.getRecentlyPlayed()
    targetState.value = recent
}

/** The home screen's player observer launches the reload as a suspend block, with a (null) continuation. */
class LoadRecentlyPlayed(
    private val repository: StationRepository,
    private val targetState: MutableState<List<RadioStationData>>,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadRecentlyPlayed(repository, targetState)
}
