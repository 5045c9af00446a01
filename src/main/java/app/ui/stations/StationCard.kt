/*
 * Draws a station row: the logo, the name with an optional dot, the country, and either a lock
 * icon or a Play button. The class form takes the composer and changed mask directly and runs
 * Content through invokeComposable, so it fits where a (ColumnScope, Composer, Int) lambda is
 * expected. The top-level StationCard wraps that row in a card, adds a favourite toggle beside it,
 * and invokes the class itself with the current composer.
 */
package app.ui.stations

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import app.view.invokeComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.galnelia.radio.R
import com.galnelia.radio.RadioStationData

/**
 * onSelect fires on a tap anywhere in the row, while onPlay fires only from the Play button.
 * locked dims the text and swaps the button for a lock icon, and showBadge adds the cyan dot after
 * the name.
 */
class StationCard(
    private val onSelect: (RadioStationData) -> Unit,
    private val station: RadioStationData,
    private val locked: Boolean,
    private val showBadge: Boolean,
    private val onPlay: (RadioStationData) -> Unit
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * Content does not use the column scope. The composer and changed mask go straight to
     * invokeComposable, which hosts Content.
     */
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) = invokeComposable(composer, changed) { Content() }

    @Composable
    private fun Content() {
        // Padding comes after clickable, so the 12dp inset is part of the tappable area.
        val modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelect(station) }
            .padding(12.dp)

        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {

            // Logo, falling back to the bundled drawable when no URL is set
            val model = station.logoUrl?.takeIf { it.isNotEmpty() } ?: R.drawable.ic_fallback_logo
            // A null or empty logoUrl makes the bundled drawable the model. The same drawable is
            // also the placeholder while loading and the error image when a URL fails, so the 52dp
            // rounded box, filled with the surface colour and inset 8dp, always shows a logo.
            AsyncImage(
                model = model,
                contentDescription = "Logo",
                modifier = Modifier
                    .size(52.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(MaterialTheme.colorScheme.surface, RectangleShape)
                    .padding(8.dp),
                placeholder = painterResource(R.drawable.ic_fallback_logo),
                error = painterResource(R.drawable.ic_fallback_logo),
                contentScale = ContentScale.Fit
            )

            Spacer(Modifier.width(12.dp))

            // weight(1f) gives this column only the width left after the logo and the trailing
            // icon or button. A long name is therefore cut to one ellipsized line instead of
            // pushing Play off the row. A locked row is drawn at half opacity.
            Column(modifier = Modifier.weight(1f).alpha(if (locked) 0.5f else 1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        station.name,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium
                    )

                    // The badge is an 8dp filled circle: a CircleShape surface whose size comes
                    // from the spacer inside it.
                    if (showBadge) {
                        Spacer(Modifier.width(8.dp))
                        Surface(
                            shape = CircleShape,
                            color = Color(0xFF22D3EE)
                        ) {
                            Spacer(Modifier.size(8.dp))
                        }
                    }
                }
                // The country sits under the name row and uses the same dimming as the name.
                Text(station.country, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }

            // A locked row shows only the lock icon, so onPlay cannot be reached from it. A tap on
            // the row still calls onSelect.
            if (locked) {
                Icon(
                    imageVector = Icons.Filled.Lock,
                    contentDescription = "Locked",
                    modifier = Modifier.size(20.dp).padding(end = 4.dp),
                    tint = MaterialTheme.colorScheme.secondary
                )
            } else {
                // Wide enough for the icon and its label side by side.
                IconButton(onClick = { onPlay(station) }, modifier = Modifier.width(72.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Icons.Filled.PlayArrow,
                            contentDescription = "Play",
                            modifier = Modifier.size(20.dp)
                        )
                        Text(" Play", style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}

/**
 * A station row of a category list: the row content above (logo, name, country, Play; the dot marks the
 * station that plays) and the favourite heart beside it. A tap on the row or on Play plays the station.
 */
@Composable
fun StationCard(
    station: RadioStationData,
    showCategoryHeader: Boolean = false,
    isPlaying: Boolean,
    onPlay: (RadioStationData) -> Unit,
    onToggleFavorite: (RadioStationData) -> Unit,
) {
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The row content takes the leftover width, so the heart keeps its natural size at the
            // right end.
            Column(modifier = Modifier.weight(1f)) {
                // The positional arguments map onPlay to both onSelect and onPlay, pass isPlaying
                // as showBadge, and fix locked at false, so Play always shows. The row gets this
                // Column's scope, the current composer and a changed mask of 0.
                StationCard(onPlay, station, false, isPlaying, onPlay).invoke(this, currentComposer, 0)
            }
            // The icon and its description follow station.isFavorite as passed in. Nothing here
            // keeps state, so the heart changes only when the caller supplies an updated station.
            IconButton(onClick = { onToggleFavorite(station) }) {
                Icon(
                    imageVector = if (station.isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    contentDescription = if (station.isFavorite) "Remove from favorites" else "Add to favorites"
                )
            }
        }
    }
}
