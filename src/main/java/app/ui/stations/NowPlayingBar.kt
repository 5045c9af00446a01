package app.ui.stations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.galnelia.radio.RadioStationData

/**
 * The now-playing bar under a station list: the service's station with pause/resume (StationCardContent);
 * a tap on the bar opens the player.
 */
@Composable
fun NowPlayingBar(
    station: RadioStationData,
    isPlaying: Boolean,
    onPauseClick: () -> Unit,
    onResumeClick: () -> Unit,
    onClick: () -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(20.dp))
            .clickable(onClick = onClick),
        color = MaterialTheme.colorScheme.secondaryContainer,
        tonalElevation = 8.dp
    ) {
        StationCardContent(station, isPlaying, onPauseClick, onResumeClick)
    }
}
