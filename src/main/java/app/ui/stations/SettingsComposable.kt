/*
 * Lists fixed pieces of station-screen UI as enum constants, each holding a composable lambda that
 * draws one text, icon, banner, spacer or nothing. Because the enum implements (Composer, Int) ->
 * Unit and its invoke forwards to invokeComposable with the constant's content, a constant can
 * fill any content slot of that shape directly. The private BannerRow below lays out the three
 * connection-test banners, so their icon, spacing and text style stay the same.
 */
package app.ui.stations

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Radio
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.view.invokeComposable

/**
 * Fixed labels, placeholders, icons and banner texts of the station screens. Java hands each entry to
 * Compose as a compiled lambda; Kotlin draws its [content].
 */
enum class SettingsComposable(val content: @Composable () -> Unit) : (Composer, Int) -> Unit {
    // The add-station sheet's drag handle
    @OptIn(ExperimentalMaterial3Api::class)
    DefaultContent({ BottomSheetDefaults.DragHandle() }),
    StationNamePreview({ Text("Station Name") }),
    /**
     * Despite the constant's name, its text is an example station name, not a URL.
     */
    UrlHintPreview({ Text("e.g. My Jazz Radio") }),
    IconPreview({ Icon(Icons.Filled.Radio, contentDescription = null) }),
    StreamUrlLabelPreview({ Text("Stream URL") }),
    /**
     * A literal sample address shown as text. It is not read from any station.
     */
    StreamUrlPreview({ Text("https://example.com/stream.mp3") }),
    LinkIconPreview({ Icon(Icons.Filled.Link, contentDescription = null) }),
    LogoUrlLabelPreview({ Text("Logo URL (optional)") }),
    UrlPlaceholderPreview({ Text("https://example.com/logo.png") }),
    ImageIconPreview({ Icon(Icons.Filled.Image, contentDescription = null) }),
    // Banner texts of the test connection: success, failure, and the hint before a test
    SuccessPreview({ BannerRow(Icons.Filled.CheckCircle, Color(0xFF15803D), "Connection successful") }),
    /**
     * The icon and text both take the theme's error colour through BannerRow's single tint
     * parameter.
     */
    ErrorPreview({ BannerRow(Icons.Filled.Error, MaterialTheme.colorScheme.error, "Connection failed. Check the stream URL.") }),
    InfoPreview({ BannerRow(Icons.Filled.Info, MaterialTheme.colorScheme.onSurfaceVariant, "Test the connection before saving") }),
    /**
     * Draws nothing, so passing it leaves a slot empty while keeping the same function type.
     */
    EmptyPreview({}),
    // The back button of a top bar
    BackButtonPreview({ Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }),
    ArrowDownIconPreview({ Icon(Icons.Filled.ArrowDropDown, contentDescription = null) }),
    // The player's top bar: the Pro badge, or the upgrade button for a free user
    ProBadgePreview({
        // The explicit fontWeight overrides the weight carried by labelMedium. The padding sits
        // inside the Text's own modifier, so it widens the badge around the letters.
        Text(
            "PRO", modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp), color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelMedium, fontWeight = FontWeight.Bold
        )
    }),
    /**
     * Unlike most icons here, it has a content description, so accessibility services announce it
     * as a button label.
     */
    UpgradeButtonPreview({ Icon(Icons.Filled.Star, contentDescription = "Upgrade") }),
    // The sleep-timer menu entry that cancels a running timer
    TurnOffPreview({ Text("Turn Off") }),
    // A My Stations entry: its menu button, and the one menu item
    MoreVertIconPreview({ Icon(Icons.Filled.MoreVert, contentDescription = "More") }),
    DeleteLabelPreview({ Text("Delete") }),
    /**
     * With a null description the icon is skipped by accessibility services, and the Delete label
     * beside it carries the meaning.
     */
    DeleteIconPreview({ Icon(Icons.Filled.Delete, contentDescription = null) }),
    ProTextPreview({ Text("Pro") }),
    /**
     * An outlined star where UpgradeButtonPreview uses a filled one. Both are announced as
     * "Upgrade".
     */
    UpgradeSecondPreview({ Icon(Icons.Filled.StarBorder, contentDescription = "Upgrade") }),
    AddStationPreview({ Icon(Icons.Filled.Add, contentDescription = "Add station") }),
    SettingsIconPreview({ Icon(Icons.Filled.Settings, contentDescription = "Settings") }),
    LivePreview({ Text("Live") }),
    ToolbarPreview({ Text("Radio", fontWeight = FontWeight.Bold) }),
    SpacerPreview({ Spacer(Modifier.width(8.dp)) }),
    /**
     * Draws the same icon and description as BackButtonPreview, but it is a separate constant.
     */
    BackButtonAltPreview({ Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }),
    /**
     * The semicolon ends the constant list. Kotlin needs it because members follow the entries.
     */
    ;

    /**
     * Hands the Composer and the int flags unchanged to invokeComposable together with this
     * constant's content lambda.
     */
    override fun invoke(p1: Composer, p2: Int) = invokeComposable(p1, p2, content)
}

/**
 * Used only by the three banner constants above. The icon and text share one tint, and the icon is
 * fixed at 20 dp with an 8 dp gap before the text.
 */
@Composable
private fun BannerRow(icon: androidx.compose.ui.graphics.vector.ImageVector, tint: Color, text: String) {
    Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = tint)
        Spacer(Modifier.width(8.dp))
        Text(text, color = tint, style = MaterialTheme.typography.bodyMedium)
    }
}
