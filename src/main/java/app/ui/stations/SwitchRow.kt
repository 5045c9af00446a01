/*
 * Draws one settings row from five constructor values: a leading icon, a title above a
 * description, and a trailing switch. invoke hands Content to invokeComposable, so an instance can
 * be passed as (Composer, Int) content. The switch always shows the checked value given at
 * construction, and taps only reach onCheckedChange, so the row changes only when the caller
 * builds a new instance with a new value.
 */
package app.ui.stations

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.view.invokeComposable

/** SwitchSettingsRow's content: icon, title and description, and the switch. */
class SwitchRow(
    private val icon: ImageVector,
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val title: String,
    private val description: String,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) = invokeComposable(p1, p2) { Content() }

    @Composable
    fun Content() {
        Row(modifier = Modifier.padding(16.dp).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            Spacer(Modifier.width(16.dp))
            // The weight of 1f gives the text column all leftover width, pushing the switch to the
            // row's end however long the description is.
            Column(modifier = Modifier.weight(1f)) {
                Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
                Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            Switch(checked = checked, onCheckedChange = onCheckedChange)
        }
    }
}
