/*
 * Wraps StationListUi.StationItem as a (Composer, Int) lambda. It holds one station, its selected
 * flag and its click callback. The changed mask is built from the stored value with the lowest bit
 * set and passed through updateChangedFlags before invokeComposable hosts the item.
 */
package app.ui.stations

import androidx.compose.runtime.Composer
import app.ui.internal.LibraryInternals.updateChangedFlags
import app.view.invokeComposable
import com.galnelia.radio.RadioStationData

class StationScreenWrapper(
    private val station: RadioStationData,
    private val selected: Boolean,
    private val onClick: (RadioStationData) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        invokeComposable(composer, updateChangedFlags(changed or 1)) {
            StationListUi.StationItem(
                station = station,
                isSelected = selected,
                onClick = onClick
            )
        }
    }
}
