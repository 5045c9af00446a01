/*
 * Records a station in the recently played list through the service's station repository and does
 * nothing when that repository is null.
 */
package app.playback

import com.galnelia.radio.RadioStationData
import com.galnelia.radio.player.MusicPlayerService

class RecentlyPlayedSaver(
    private val service: MusicPlayerService,
    private val data: RadioStationData
) {
    suspend fun save() {
        service.stationRepository?.addRecentlyPlayed(data)
    }
}
