package app.ui.stations

import android.content.Context
import android.content.Intent
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.data.StationRepository
import com.galnelia.radio.player.MusicPlayerService

/**
 * The category route (`categoryDetail/{category}`): the bundled stations of one category (StationLoader),
 * each with play and favourite, an empty message when none match, and the now-playing bar, bound to
 * MusicPlayerService. A row tap runs onStationClick, plays the station in the service, then hands it to
 * onStationPlayed (the player route).
 */
@Composable
fun CategoryScreen(
    category: String,
    onBack: () -> Unit,
    onStationPlayed: (RadioStationData) -> Unit,
    onStationClick: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val repository = remember { StationRepository(context) }
    val allStations = remember { mutableStateOf(emptyList<RadioStationData>()) }
    val stations = remember { mutableStateOf(emptyList<RadioStationData>()) }
    val loading = remember { mutableStateOf(true) }
    val recent = remember { mutableStateOf(emptyList<RadioStationData>()) }
    val service = remember { mutableStateOf<MusicPlayerService?>(null) }
    val playing = remember { mutableStateOf(false) }
    val current = remember { mutableStateOf<RadioStationData?>(null) }

    LaunchedEffect(category) {
        StationLoader(context, allStations, category, repository, stations, loading).load()
    }
    DisposableEffect(Unit) {
        val listener = PlayerCallbackAdapter(service, playing, current)
        val connection = MusicServiceConnection(listener, service, playing, current)
        context.bindService(Intent(context, MusicPlayerService::class.java), connection, Context.BIND_AUTO_CREATE)
        PlayerServiceDisposable(listener, context, connection, service, 0)
    }
    Scaffold(topBar = { TitledTopBar(0, category, onBack).Content() }) { padding ->
        CategoryScreenContent(
            padding, loading, stations, current, onStationClick, StationPlayAction(onStationPlayed, service, 0),
            recent, scope, repository, playing, service
        )
    }
}
