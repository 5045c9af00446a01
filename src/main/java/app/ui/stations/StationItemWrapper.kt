/*
 * Dispatches on kind to one of two composables, casting four untyped arguments to the types each
 * expects. The class stores a SwitchSettingsRow call's arguments so that call can be composed
 * again.
 */
package app.ui.stations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.vector.ImageVector
import com.galnelia.radio.RadioStationData

// Draws the now-playing bar (StationListUi.StationCard) for kind 0 and SwitchSettingsRow otherwise, casting the shared arguments
@Suppress("UNCHECKED_CAST")
@Composable
fun StationItemWrapper(kind: Int, selected: Boolean, first: Any?, second: Any?, third: Any?, fourth: Any?) {
    when (kind) {
        // Kind 0 expects a RadioStationData and three () -> Unit callbacks; an argument of the
        // wrong type throws ClassCastException.
        0 -> StationListUi.StationCard(
            first as RadioStationData,
            selected,
            second as () -> Unit,
            third as () -> Unit,
            fourth as () -> Unit,
        )
        else -> SettingsComponentsKt.SwitchSettingsRow(
            first as String,
            second as String?,
            third as ImageVector,
            selected,
            fourth as (Boolean) -> Unit,
            currentComposer,
            0,
        )
    }
}

/** Restart block of SwitchSettingsRow: composes it again with the same arguments. */
class StationItemWrapper(
    private val title: String,
    private val description: String,
    private val icon: ImageVector,
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Passes the stored changed flags with the lowest bit set, and uses the Composer handed to
        // this call rather than one captured earlier.
        SettingsComponentsKt.SwitchSettingsRow(title, description, icon, checked, onCheckedChange, p1, changed or 1)
    }
}
