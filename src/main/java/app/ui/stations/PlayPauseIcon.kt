/*
 * Shows a pause icon while playing and a play icon otherwise, so the icon names the action a tap
 * would take.
 */
package app.ui.stations

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal class PlayPauseIcon(private val isPlaying: Boolean) {
    @Composable
fun Content() {
    val icon = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow
    // The description follows the same flag, so screen readers announce that same action.
    val desc = if (isPlaying) "Pause" else "Play"
    Icon(imageVector = icon, contentDescription = desc, tint = MaterialTheme.colorScheme.primary)
}
}
