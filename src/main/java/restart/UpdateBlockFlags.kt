package restart

import androidx.compose.runtime.Composer
import app.ui.stations.SettingsComponentsKt

/** Restart block (kind 4): composes SettingsScreen again with its callbacks, flags and defaults mask. */
class UpdateBlockFlags(
    private val first: () -> Unit,
    private val second: () -> Unit,
    private val third: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        SettingsComponentsKt.SettingsScreen(first, second, third, p1, changed or 1, defaults)
    }
}
