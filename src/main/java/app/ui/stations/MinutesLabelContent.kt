/*
 * Shows one of two contents chosen by kind: kind 0 shows the splash screen content, and any other
 * kind shows text such as "15 Minutes".
 */
package app.ui.stations

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

class MinutesLabelContent(
    private val minutes: Int,
    private val kind: Int
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                SplashScreen.Content(currentComposer, 0)
            }
            else -> {
                Text(minutes.toString() + " Minutes")
            }
        }
    }
}
