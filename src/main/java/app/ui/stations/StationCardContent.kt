/*
 * Draws one station row: a 40dp logo, the name over a fixed caption, and a play/pause button at
 * the end. The row keeps no state of its own, because the caller supplies isPlaying and both
 * callbacks. Each tap on the button calls exactly one of the two callbacks, chosen by isPlaying.
 */
package app.ui.stations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.galnelia.radio.R
import com.galnelia.radio.RadioStationData

/**
 * StationCardContent
 * Row with the station logo, its name, a "Now Playing in 432Hz" line and a play/pause button.
 */
@Composable
fun StationCardContent(
    station: RadioStationData,
    isPlaying: Boolean,
    onPauseClick: () -> Unit,
    onResumeClick: () -> Unit
) {
    // The Row centers its children vertically, so the logo, the text column and the button line up
    // whatever the text height.
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Logo, falling back to the bundled radio icon
        AsyncImage(
            model = if (!station.logoUrl.isNullOrEmpty()) station.logoUrl else R.drawable.ic_radio,
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.surface),
            placeholder = painterResource(R.drawable.ic_radio),
            error = painterResource(R.drawable.ic_radio),
            contentScale = ContentScale.Crop,
        )

        // This 12dp gap between logo and text matches the row's own padding.
        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives the text column all width left over after the logo, spacer and button,
        // so the button stays at the end and a long name is cut instead of pushing it out.
        Column(modifier = Modifier.weight(1f)) {
            // The name is held to one line with an ellipsis, so a long name never wraps onto a
            // second line.
            Text(
                station.name,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall
            )
            // The caption is the same fixed string on every row, playing or not; only the button
            // reflects isPlaying.
            Text(
                "Now Playing in 432Hz",
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelSmall
            )
        }

        // Play/Pause button
        IconButton(onClick = { if (isPlaying) onPauseClick() else onResumeClick() }) {
            // The icon state comes from isPlaying, the same flag that picks which callback the
            // button fires.
            PlayPauseIcon(isPlaying = isPlaying).Content()
        }
    }
}
