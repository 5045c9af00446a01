/*
 * Draws an icon beside a one-line label, in one of two layouts chosen by variant. The class is
 * itself a (Composer, Int) function, so it can be passed where a composable lambda is expected.
 * invoke hands the composer and int to invokeComposable, with Content as the body.
 */
package app.ui.stations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.view.invokeComposable

internal class IconLabelRow(private val variant: Int, private val icon: ImageVector, private val label: String) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) = invokeComposable(p1, p2) { Content() }

    @Composable
fun Content() {
    // Variant 0 gives a compact, centered row. Every other value, not just 1, gives the full-width
    // row with a trailing arrow.
    when (variant) {
        0 -> {
            Row(
                modifier = Modifier.padding(horizontal = 4.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has no content description, so accessibility services read only the
                // label.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
                Spacer(modifier = Modifier.width(4.dp))
                // With maxLines 1 and Visible overflow, a long label is not ellipsized and may
                // draw past the row's bounds.
                Text(
                    text = label,
                    overflow = TextOverflow.Visible,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        else -> {
            // Padding comes before fillMaxWidth, so the row spans the parent's width and its
            // content sits 16 dp inside that edge.
            Row(modifier = Modifier.padding(16.dp).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Spacer(modifier = Modifier.width(16.dp))
                // weight(1f) gives the label all the space left after both icons, which holds the
                // arrow at the end edge.
                Text(
                    text = label,
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall,
                )
                // The auto-mirrored arrow flips in right-to-left layouts, and alpha 0.4 dims it
                // relative to the leading icon.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f),
                )
            }
        }
    }
}
}
