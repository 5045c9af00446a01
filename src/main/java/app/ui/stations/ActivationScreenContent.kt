/*
 * Wraps a transparent Material 3 top bar titled for activation as a plain (Composer, Int) -> Unit
 * function object, so callers can hold and pass it like a composable lambda. invoke hands the
 * composer to invokeComposable, which runs Content. Content places BackNavigationContent with
 * onBack as the navigation icon and StationListContent2 in the actions slot. The scope, repository
 * and station, favorite, service and pro states are not read here. They are forwarded unchanged to
 * StationListContent2, so the caller keeps ownership of them.
 */
package app.ui.stations

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.view.invokeComposable
import com.galnelia.radio.data.StationRepository
import com.galnelia.radio.player.MusicPlayerService
import kotlinx.coroutines.CoroutineScope

/**
 * Top bar with a back button and the action buttons.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ActivationScreenContent(
    private val onBack: () -> Unit,
    private val onUpgradeClick: () -> Unit,
    private val stationIdState: MutableState<String?>,
    private val scope: CoroutineScope,
    private val stationRepository: StationRepository,
    private val favoriteState: MutableState<Boolean>,
    private val serviceState: MutableState<MusicPlayerService?>,
    private val proState: State<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer, changed) { Content() }

    @Composable
    private fun Content() {
    TopAppBar(
        title = { Text("激活") },
        navigationIcon = { BackNavigationContent(0, onBack).Content() },
        actions = {
            StationListContent2(
                onUpgradeClick,
                stationIdState,
                scope,
                stationRepository,
                favoriteState,
                serviceState,
                proState,
            ).Content()
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
    )
    }
}
