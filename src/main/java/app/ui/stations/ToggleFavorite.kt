/*
 * Flips a station's favorite status in the repository and then inverts favoriteState. Removal
 * needs only the id. Adding builds a RadioStationData from the metadata of the service that is
 * currently playing.
 */
package app.ui.stations

import com.galnelia.radio.RadioStationData
import com.galnelia.radio.data.StationRepository
import com.galnelia.radio.player.MusicPlayerService

suspend fun ToggleFavorite(
    repo: StationRepository,
    stationId: String,
    favoriteState: androidx.compose.runtime.MutableState<Boolean>,
    serviceState: androidx.compose.runtime.MutableState<MusicPlayerService?>
) {
    if (favoriteState.value) {
        repo.removeFavorite(stationId)
    } else {
        // With no service, the function returns before changing favoriteState, so the toggle does
        // nothing.
        val svc = serviceState.value ?: return
        // Metadata of the station that is currently playing; the service keeps no country.
        val fields = listOf(svc.stationId, svc.streamUrl, svc.logoUrl, svc.title)
        // Indexes 1, 3 and 2 pick streamUrl, title and logoUrl; each null becomes an empty string.
        val localUrl = fields.getOrNull(1) ?: ""
        val localName = fields.getOrNull(3) ?: ""
        val localLogo = fields.getOrNull(2) ?: ""
        // The id comes from the stationId argument, not from the service's own stationId.
        val st = RadioStationData(
            stationId,
            localName,
            localUrl,
            "Favorite",
            "",
            "Added from player",
            localLogo,
            isFavorite = true,
        )
        repo.addFavorite(st)
    }
    // This runs only after the repository call returns, so if that call throws, the flag keeps its
    // old value.
    favoriteState.value = !favoriteState.value
}
