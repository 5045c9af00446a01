package app.ui.stations

import androidx.compose.runtime.Composer

/** Restart block: kind 0 composes AddStationDialog again with its arguments, kind 1 PlayerDetailScreen (the player). */
class SwitchableComposable(
    private val first: () -> Unit,
    private val second: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            1 -> PlayerDetailScreenKt.PlayerDetailScreen(first, second, p1, changed or 1)
            else -> AddStationDialogKt.AddStationDialog(first, second, p1, changed or 1)
        }
    }
}
