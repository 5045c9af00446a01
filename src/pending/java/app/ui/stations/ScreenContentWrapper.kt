package app.ui.stations

import androidx.compose.runtime.Composable
import app.ui.components.FilledIconCache

@Composable
fun ScreenContentWrapper(content: () -> Unit, mode: Int) {
    // Only mode 0 uses the callback panel. Every other value falls through to ProScreen.
    when (mode) {
        0 -> FilledIconCache.CallbackPanel(content)
        else -> ProScreen(content)
    }
}
