/*
 * Reloads the recently played stations from the repository into a Compose state. The reload exists
 * as a suspend function and as a suspend-lambda class whose invoke ignores its scope and delegates
 * to that function, so both forms fill the state the same way.
 */
package app.ui.stations

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.galnelia.radio.data.StationRepository
import com.galnelia.radio.RadioStationData

/**
 * The state is written only after the fetch returns, so if the fetch throws, the previous list
 * stays in place.
 */
suspend fun loadRecentlyPlayed(
    repository: StationRepository,
    targetState: MutableState<List<RadioStationData>>
) {
    val recent = repository.getRecentlyPlayed()
    targetState.value = recent
}

/** The same reload as a coroutine block, the form RadioPlayerObserver launches (the continuation is unused). */
class LoadRecentlyPlayed(
    private val repository: StationRepository,
    private val targetState: MutableState<List<RadioStationData>>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadRecentlyPlayed(repository, targetState)
}
