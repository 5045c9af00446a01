package app.ui.stations

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galnelia.radio.RadioStationData

class StationDetailWrapper(
    private val station: RadioStationData,
    private val selected: Boolean,
    private val favorite: Boolean,
    private val onSelect: (RadioStationData) -> Unit,
    private val onRemove: (RadioStationData) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * Calls StationActions with the captured arguments. The incoming changedFlags are ignored, and
     * bit 0 of the stored changed mask is set before it is passed on.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        StationActions(
            station = station,
            selected = selected,
            favorite = favorite,
            onSelect = onSelect,
            onRemove = onRemove,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            defaultFlags = defaultFlags
        )
    }
}
