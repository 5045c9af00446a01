package app.ui.stations

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galnelia.radio.data.StationRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Top bar with a back button and the action buttons.
 */
@Composable
private fun ActivationScreenContent(
    onBack: () -> Unit,
    refreshPlaylist: () -> Unit,
    showUnbindDialog: MutableState<Boolean>,
    scope: CoroutineScope,
    stationRepository: StationRepository,
    isLoading: MutableState<Boolean>,
    isActivated: MutableState<Boolean>,
    statusMessage: MutableState<String>
) {
    // Actions receive the MutableState holders themselves, not their values, so writes made from
    // the top bar show wherever these same states are read.
    D.Y_2.c(
        title = { Text("激活") },
        navigationIcon = { StationListContent1(onBack = onBack) },
        actions = {
            StationListContent2(
                refreshPlaylist,
                showUnbindDialog,
                scope,
                stationRepository,
                isLoading,
                isActivated,
                statusMessage,
            )
        },
        colors = D.v0_2.j(X.s_2.g)
    )
}
