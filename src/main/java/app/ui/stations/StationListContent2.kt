/*
 * Holds the state and dependencies for two sections of the stations screen, and mode selects which
 * one Content draws. The public constructor that takes a () -> Unit sets mode 0, a top bar with a
 * favorite toggle and an action button. The one that takes a Function1 sets mode 1, a "My
 * Stations" header above a horizontal list. actionCallback is stored untyped, so each section
 * casts it back to the function type its constructor received. The favorite toggle goes through
 * FavoriteButtonAction, and ActivationContent draws the icon from the same favoriteState.
 */
package app.ui.stations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.radio.ui.PlayerControlLambda
import com.galnelia.radio.data.StationRepository
import com.galnelia.radio.player.MusicPlayerService
import kotlinx.coroutines.CoroutineScope

class StationListContent2 private constructor(
    private val mode: Int,
    private val serviceHolderState: MutableState<String?>,
    private val favoriteState: MutableState<Boolean>,
    private val actionCallback: Function<*>,
    private val serviceState: MutableState<MusicPlayerService?>,
    private val isFilterEnabled: State<Boolean>,
    private val captureScope: CoroutineScope,
    private val stationRepository: StationRepository
) {
    /**
     * These casts are unchecked, so a state of the wrong type only fails later, when its value is
     * read. isFilterEnabled must really be a MutableState because LazyItemContent casts it back to
     * one.
     */
    constructor(
        serviceHolderState: MutableState<*>,
        favoriteState: MutableState<*>,
        itemCallback: Function1<*, *>,
        serviceState: MutableState<*>,
        isFilterEnabled: MutableState<*>,
        captureScope: CoroutineScope,
        stationRepository: StationRepository
    ) : this(
        1, serviceHolderState as MutableState<String?>, favoriteState as MutableState<Boolean>, itemCallback, serviceState as MutableState<MusicPlayerService?>, isFilterEnabled as MutableState<Boolean>,
        captureScope, stationRepository
    )

    /**
     * This one keeps the exact types, and isFilterEnabled may be a read-only State because the top
     * bar only reads it.
     */
    constructor(
        actionCallback: () -> Unit,
        serviceHolderState: MutableState<String?>,
        captureScope: CoroutineScope,
        stationRepository: StationRepository,
        favoriteState: MutableState<Boolean>,
        serviceState: MutableState<MusicPlayerService?>,
        isFilterEnabled: State<Boolean>
    ) : this(
        0, serviceHolderState, favoriteState, actionCallback, serviceState, isFilterEnabled,
        captureScope, stationRepository
    )

    @Composable
    fun Content() {
        when (mode) {
            0 -> TopBarContent()
            else -> LazyItemContent()
        }
    }

    @Composable
    fun TopBarContent() {
        // The handler reads serviceHolderState when clicked, so the toggle uses the current station id.
        // It is not remembered, so a new one is built on each recomposition.
        IconButton(
            onClick = app.ui.stations.FavoriteButtonAction(
                serviceHolderState, captureScope, stationRepository, favoriteState, serviceState, 0
            )
        ) {
            // renderContent is called directly inside the button's content lambda instead of going
            // through invoke.
            ActivationContent(favoriteState, 0).renderContent()
        }
        // When reached through Content, this only runs in mode 0, where actionCallback arrived as
        // a () -> Unit, so the cast holds.
        @Suppress("UNCHECKED_CAST")
        val onAction = actionCallback as () -> Unit
        // Both branches call the same onAction. With the filter on, it becomes a tinted, rounded,
        // clickable Surface with 12 dp end padding; otherwise it is a plain IconButton.
        if (isFilterEnabled.value) {
            // The primary color at 10% opacity serves as a light background that marks the enabled
            // state.
            val tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)
            Surface(
                modifier = Modifier
                    .padding(end = 12.dp)
                    .clickable { onAction() },
                shape = RoundedCornerShape(8.dp),
                color = tint,
                content = BorderTokens.tokenC as @Composable () -> Unit
            )
        } else {
            IconButton(onClick = onAction, content = BorderTokens.tokenD as @Composable () -> Unit)
        }
    }

    @Composable
    fun LazyItemContent() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "My Stations", style = MaterialTheme.typography.titleLarge)
            // remember has no keys, so this handler with mode 6 is created once and kept across
            // recompositions.
            val onClick = remember { PlayerControlLambda(serviceHolderState, 6) } as () -> Unit
            TextButton(onClick = onClick, content = ADD_BUTTON)
        }
        // The casts hold only for instances built by the mode 1 constructor, which received a
        // Function1 and a MutableState. MyStationsItems is given mode 2 along with the shared
        // states, scope and repository.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            content = MyStationsItems(
                favoriteState,
                actionCallback as Function1<*, *>,
                serviceState,
                isFilterEnabled as MutableState<Boolean>,
                captureScope,
                stationRepository,
                2
            )
        )
    }
}
