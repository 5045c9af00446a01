package app.ui.stations

import androidx.compose.runtime.Composer

/** Restart block of ProScreen (mode 1): composes it again with onBack and the same flags. */
class ScreenContentWrapper(private val onBack: () -> Unit, private val changed: Int, private val mode: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        SettingsScreensKt.ProScreen(onBack, p1, changed or 1)
    }
}
