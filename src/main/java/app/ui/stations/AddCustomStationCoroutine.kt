package app.ui.stations

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.galnelia.radio.data.StationRepository

/** Saves a custom station, then releases the test player and notifies the caller. */
internal class AddCustomStationCoroutine(
    private val repository: StationRepository,
    private val onComplete: () -> Unit,
    private val nameState: MutableState<String>,
    private val urlState: MutableState<String>,
    private val logoUrlState: MutableState<String>,
    private val playerState: MutableState<ExoPlayer?>,
) {

    /**
     * The test player is released and the caller notified only after the save returns. If the save
     * throws, neither happens. Name and URL are passed untrimmed.
     */
    suspend fun run() {
        // A blank logo URL is stored as null
        this.repository.addCustomStation(
            this.nameState.value,
            this.urlState.value,
            this.logoUrlState.value.trim()
                .takeIf { v -> v.isNotEmpty() },
        )
        AddStationDialogKt.releasePlayer(playerState)
        onComplete()
    }
}
