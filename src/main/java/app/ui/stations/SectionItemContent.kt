/*
 * Draws a titled, horizontal strip of station cards inside a lazy list item. The mode sets only
 * the heading text and its top padding. Both branches fill the LazyRow through buildRows with the
 * same states, so the cards shown come entirely from stationsState.
 */
package app.ui.stations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galnelia.radio.RadioStationData

@Composable
internal fun LazyItemScope.renderSection(
    mode: Int,
    onClick: (RadioStationData) -> Unit,
    stationsState: MutableState<List<RadioStationData>>,
    selectedState: MutableState<RadioStationData?>,
    playerVisible: MutableState<Boolean>
) {
    // Mode 0 gives the Favorites heading; any other value, not just 1, falls through to Recently
    // Played.
    when (mode) {
        0 -> {
            androidx.compose.material3.Text(
                text = "Favorites",
                modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
                style = MaterialTheme.typography.titleLarge
            )
            // The row spans the full width, puts 12 dp between cards and scrolls horizontally on
            // its own.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                buildRows(stationsState, onClick, selectedState, playerVisible)
            }
        }
        else -> {
            androidx.compose.material3.Text(
                text = "Recently Played",
                modifier = Modifier.padding(top = 28.dp, bottom = 12.dp),
                style = MaterialTheme.typography.titleLarge
            )
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                buildRows(stationsState, onClick, selectedState, playerVisible)
            }
        }
    }
}
