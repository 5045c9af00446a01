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
import androidx.compose.runtime.Composer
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
 * Column-scope content for one station row: logo, name with optional badge, country, and either a
 * lock icon or a play button.
 */
class StationCard(
    private val onSelect: (RadioStationData) -> Unit,
    private val station: RadioStationData,
    private val locked: Boolean,
    private val showBadge: Boolean,
    private val onPlay: (RadioStationData) -> Unit
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // Nothing to recompose when the inputs are unchanged
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The whole row selects the station even when it is locked. Only the trailing play button
        // depends on locked.
        val modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelect(station) }
            .padding(12.dp)

        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {

            // Logo, falling back to the bundled drawable when no URL is set
            val model = station.logoUrl?.takeIf { it.isNotEmpty() } ?: R.drawable.ic_fallback_logo
            // Placeholder and error use the same drawable as a missing URL, so loading, a failed
            // load and no logo all look the same. An empty URL counts as missing.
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
                contentScale = k0.k_2.b
            )

            Spacer(Modifier.width(12.dp))

            // weight(1f) gives this column the width left between the 52 dp logo and the trailing
            // icon. Locked rows draw their text at half opacity.
            Column(modifier = Modifier.weight(1f).alpha(if (locked) 0.5f else 1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        station.name,
                        fontWeight = y0.m_2.v,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium
                    )

                    // The badge is an 8 dp filled dot: an empty Spacer inside a circular Surface.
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
                Text(station.country, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }

            // Locked rows get a plain icon with no click handler, so onPlay can only fire when
            // locked is false.
            if (locked) {
                Icon(
                    imageVector = s5.e_2.c0(),
                    contentDescription = "Locked",
                    modifier = Modifier.size(20.dp).padding(end = 4.dp),
                    tint = MaterialTheme.colorScheme.secondary
                )
            } else {
                IconButton(onClick = { onPlay(station) }) {
                    Icon(
                        imageVector = Icons.Filled.PlayArrow,
                        contentDescription = "Play",
                        modifier = Modifier.size(20.dp)
                    )
                    // The leading space separates the label from the icon.
                    Text(" Play", style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
