package app.ui.stations

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.view.invokeComposable

/**
 * Fixed labels, placeholders, icons and banner texts of the station screens. Java hands each entry to
 * Compose as a compiled lambda; Kotlin draws its [content].
 */
enum class SettingsComposable(val content: @Composable () -> Unit) : (Composer, Int) -> Unit {
    EmptyPreview({}),
    ArrowDownIconPreview({ Icon(Icons.Filled.ArrowDropDown, contentDescription = null) }),
    // The player's top bar: the Pro badge, or the upgrade button for a free user
    ProBadgePreview({
        Text(
            "PRO", modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp), color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelMedium, fontWeight = FontWeight.Bold
        )
    }),
    UpgradeButtonPreview({ Icon(Icons.Filled.Star, contentDescription = "Upgrade") }),
    // The sleep-timer menu entry that cancels a running timer
    TurnOffPreview({ Text("Turn Off") }),
    // A My Stations entry: its menu button, and the one menu item
    MoreVertIconPreview({ Icon(Icons.Filled.MoreVert, contentDescription = "More") }),
    DeleteLabelPreview({ Text("Delete") }),
    DeleteIconPreview({ Icon(Icons.Filled.Delete, contentDescription = null) }),
    ;

    override fun invoke(p1: Composer, p2: Int) = invokeComposable(p1, p2, content)
}
