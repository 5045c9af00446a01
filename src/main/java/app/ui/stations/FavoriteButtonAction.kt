package app.ui.stations

import androidx.compose.runtime.MutableState
import com.galnelia.radio.data.StationRepository
import com.galnelia.radio.player.MusicPlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A click handler usable as a plain () -> Unit. Mode 0 toggles the favorite, and any other value
 * reloads the flag (FavoriteStateCollector).
 */
class FavoriteButtonAction(
    private val stationIdState: MutableState<String?>,
    private val captureScope: CoroutineScope,
    private val stationRepository: StationRepository,
    private val isFavoriteState: MutableState<Boolean>,
    private val serviceState: MutableState<MusicPlayerService?>,
    private val mode: Int
) : () -> Unit {

    /**
     * This is read on every invoke, so a click uses the current value rather than one captured at
     * construction.
     */
    private val stationId get() = stationIdState.value

    override fun invoke() {
        when (mode) {
            // A null stationId makes the click a no-op, and no coroutine is launched.
            0 -> stationId?.let { s ->
                captureScope.launch {
                    app.ui.stations.ToggleFavorite(
                        stationRepository, s, isFavoriteState, serviceState
                    )
                }
            }

            else -> stationId?.let { s ->
                captureScope.launch {
                    app.ui.stations.FavoriteStateCollector(
                        stationRepository, s, isFavoriteState
                    ).collect()
                }
            }
        }
    }
}
