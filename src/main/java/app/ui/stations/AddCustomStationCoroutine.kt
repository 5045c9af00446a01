package app.ui.stations

import androidx.compose.runtime.MutableState
import com.galnelia.radio.data.StationRepository

/** Saves a custom station, then notifies the caller, which closes the dialog. */
internal class AddCustomStationCoroutine(
    private val repository: StationRepository,
    private val onComplete: () -> Unit,
    private val nameState: MutableState<String>,
    private val urlState: MutableState<String>,
    private val logoUrlState: MutableState<String>,
) {

    /**
     * The caller is notified only after the save returns. If the save throws, it is not. Name
     * and URL are passed untrimmed.
     */
    suspend fun run() {
        // A blank logo URL is stored as null
        this.repository.addCustomStation(
            this.nameState.value,
            this.urlState.value,
            this.logoUrlState.value.trim()
                .takeIf { v -> v.isNotEmpty() },
        )
        onComplete()
    }
}
