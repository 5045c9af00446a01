/*
 * Renders a station title in one of two styles chosen by variant.
 */
package app.ui.stations

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal class StationTitleText(private val variant: Int, private val text: String) {
    @Composable
fun Content() {
    when (variant) {
        0 -> {
            // Variant 0 uppercases only the first character, so "rock fm" becomes "Rock fm" in
            // titleMedium. Any other variant shows the text bold, unchanged.
            Text(
                text = text.replaceFirstChar { it.uppercase() },
                style = MaterialTheme.typography.titleMedium,
            )
        }
        else -> {
            Text(text, fontWeight = FontWeight.Bold)
        }
    }
}
}
