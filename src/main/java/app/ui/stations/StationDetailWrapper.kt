/*
 * Adapts StationListUi.StationActions into a (Composer, Int) lambda. The station, its playing and
 * favourite flags, and the two callbacks are captured at construction and passed through on each
 * invocation, hosted by invokeComposable.
 */
package app.ui.stations

import androidx.compose.runtime.Composer
import app.ui.internal.LibraryInternals.updateChangedFlags
import app.view.invokeComposable
import com.galnelia.radio.RadioStationData

class StationDetailWrapper(
    private val station: RadioStationData,
    private val selected: Boolean,
    private val favorite: Boolean,
    private val onSelect: (RadioStationData) -> Unit,
    private val onFavoriteToggle: (RadioStationData) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The mask is the stored changed value with its lowest bit set, run through
        // updateChangedFlags. For example, changed = 4 gives 4 or 1 = 5 before that call.
        invokeComposable(composer, updateChangedFlags(changed or 1)) {
            StationListUi.StationActions(
                station = station,
                isPlaying = selected,
                isFavorite = favorite,
                onPlayClick = onSelect,
                onFavoriteToggle = onFavoriteToggle
            )
        }
    }
}
