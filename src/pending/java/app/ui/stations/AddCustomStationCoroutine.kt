package app.ui.stations

import androidx.compose.runtime.MutableState
import com.galnelia.radio.data.StationRepository

/** Saves a custom station, then closes the dialog and notifies the caller. */
internal class AddCustomStationCoroutine(
    private val repository: StationRepository,
    private val onComplete: () -> Unit,
    private val nameState: MutableState<String>,
    private val urlState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val dialogState: MutableState<Boolean>,
) {

    /**
     * The dialog is hidden and the caller notified only after the save returns. If the save
     * throws, neither happens. Name and URL are passed untrimmed.
     */
    suspend fun run() {
        // A blank description is stored as null
        this.repository.addCustomStation(
            this.nameState.value,
            this.urlState.value,
            this.descriptionState.value.trim()
                .takeIf { v -> v.isNotEmpty() },
        )
        hideDialog(dialogState)
        onComplete()
    }
}
