package app.ui.stations

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.galnelia.radio.RadioStationData

// Draws NowPlayingBar for kind 0 and SwitchSettingsRow otherwise, casting the shared arguments
@Suppress("UNCHECKED_CAST")
@Composable
fun StationItemWrapper(kind: Int, selected: Boolean, first: Any?, second: Any?, third: Any?, fourth: Any?) {
    // Argument types must match kind; any mismatch throws ClassCastException at the cast, and a
    // null first or third fails both branches.
    when (kind) {
        0 -> NowPlayingBar(
            first as RadioStationData,
            selected,
            second as () -> Unit,
            third as () -> Unit,
            fourth as () -> Unit,
        )
        else -> SwitchSettingsRow(
            first as String,
            second as String?,
            third as ImageVector,
            selected,
            fourth as (Boolean) -> Unit,
        )
    }
}
