package app.ui.stations

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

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
        SettingsComponentsKt.SwitchSettingsRow(title, description, icon, checked, onCheckedChange, p1, changed or 1)
    }
}
