/*
 * Builds a station-browsing home screen in Jetpack Compose, along with the smaller composables it
 * is made of. HomeScreen keeps the station lists, selection, playback flag and bound player
 * service in MutableState holders. It hands the holder objects to helper classes and reads the
 * same values through delegated locals. The player service is bound while HomeScreen is composed,
 * and station loading starts once; until loadingState turns false a spinner replaces the list.
 * Taps go back out through the callbacks passed in, or into playStation, which plays through the
 * service and records the station as recently played.
 */
package app.ui.stations

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Album
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.MusicVideo
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Radio
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.Context
import android.content.Intent
import com.galnelia.radio.player.MusicPlayerService
import coil.compose.AsyncImage
import com.galnelia.radio.R
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.data.StationRepository
import com.galnelia.radio.data.SubscriptionManager
import kotlinx.coroutines.launch

/**
 * Holds the composables and the fixed category data together; it has no state of its own, so
 * everything shown comes from parameters or from state created inside HomeScreen.
 */
object StationListUi {
    /**
     * The order here is the order of the category grid. Each key is passed unchanged to
     * onCategoryClick.
     */
    val categoryKeys = listOf("classical", "jazz", "pop&rock", "soul&blues", "others")
    /**
     * Keys must match categoryKeys and the icon map in CategoryGrid exactly, '&' included. A key
     * missing here is shown as the raw key string.
     */
    val categoryLabels = mapOf(
        "classical" to "Classical",
        "jazz" to "Jazz",
        "pop&rock" to "Pop/Rock",
        "soul&blues" to "Soul/Blues",
        "others" to "Others"
    )

    /**
     * Draws one category chip of fixed 48dp height. The whole Surface is the click target, and the
     * label beside the icon carries the meaning, so the icon has no content description.
     */
    @Composable
    fun CategoryItem(
        name: String,
        icon: ImageVector,
        modifier: Modifier = Modifier,
        onClick: () -> Unit
    ) {
        Surface(
            onClick = onClick,
            modifier = modifier.height(48.dp),
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.surfaceVariant,
            tonalElevation = 2.dp
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(imageVector = icon, contentDescription = null)
                Text(text = name, style = MaterialTheme.typography.labelLarge)
            }
        }
    }

    /**
     * Lays out the categories in two rows. The first row holds up to three chips, and every
     * remaining key goes into the second row. Each chip gets weight 1, so chips in a row share its
     * width equally.
     */
    @Composable
    fun CategoryGrid(
        categories: List<String>,
        onCategoryClick: (String) -> Unit
    ) {
        // Rebuilt on every recomposition. Unknown keys fall back to the radio icon below.
        val categoryIcons = mapOf(
            "classical" to Icons.Filled.MusicNote,
            "jazz" to Icons.Filled.MusicVideo,
            "pop&rock" to Icons.Filled.Album,
            "soul&blues" to Icons.Filled.Mic,
            "others" to Icons.Filled.MoreHoriz
        )

        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // With the five categoryKeys, this row gets classical, jazz and pop&rock.
                categories.take(3).forEach { cat ->
                    val displayName = categoryLabels[cat] ?: cat
                    // A key absent from both maps still renders, using its raw text and the radio
                    // icon.
                    val icon = categoryIcons[cat] ?: Icons.Filled.Radio

                    CategoryItem(
                        name = displayName,
                        icon = icon,
                        modifier = Modifier.weight(1f),
                        onClick = { onCategoryClick(cat) }
                    )
                }
            }
            // Same 12dp gap as the horizontal spacing, so vertical and horizontal gaps match.
            Spacer(Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // With five keys, drop(3) leaves two chips. Because 5 % 3 is 2, the spacer below
                // adds a third weight-1 slot, so these two chips match the width of the three
                // above.
                categories.drop(3).forEach { cat ->
                    val displayName = categoryLabels[cat] ?: cat
                    val icon = categoryIcons[cat] ?: Icons.Filled.Radio

                    CategoryItem(
                        name = displayName,
                        icon = icon,
                        modifier = Modifier.weight(1f),
                        onClick = { onCategoryClick(cat) }
                    )
                }
                // Fills the free slot so the items of an incomplete row keep their width
                if (categories.size % 3 != 0) {
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }

    /**
     * Bottom bar for the selected station. Tapping anywhere outside the inner controls calls
     * onClick, while pause and resume are forwarded to StationCardContent.
     */
    @Composable
    fun StationCard(
        station: RadioStationData,
        isPlaying: Boolean,
        onPauseClick: () -> Unit,
        onResumeClick: () -> Unit,
        onClick: () -> Unit
    ) {
        // Padding comes before clip and clickable, so the 16dp/8dp margin is neither clipped nor
        // clickable, and the ripple stays inside the 20dp rounded shape.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clip(RoundedCornerShape(20.dp))
                .clickable(onClick = onClick),
            color = MaterialTheme.colorScheme.secondaryContainer,
            tonalElevation = 8.dp
        ) {
            // All four values are passed straight through; this composable only supplies the
            // surrounding surface and the click.
            StationCardContent(station, isPlaying, onPauseClick, onResumeClick)
        }
    }

    /**
     * Owns all home-screen state. Navigation, category selection, upgrade and settings are left to
     * the caller through the four callbacks.
     */
    @Composable
    fun HomeScreen(
        onItemClick: (RadioStationData) -> Unit,
        onCategoryClick: (String) -> Unit,
        onUpgradeClick: () -> Unit,
        onSettingsClick: () -> Unit
    ) {
        // Captured at first composition and reused by the remembered repository, the service
        // binding and the subscription lookup.
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // Remembered, so one repository instance lives as long as HomeScreen stays composed.
        val repository = remember { StationRepository(context) }
        val subscriptionManager = remember { SubscriptionManager.getInstance(context) }

        // Each value is a named MutableState plus a delegated var. The holder object is what gets
        // handed to the helper classes, and the var lets this composable read and assign the same
        // value.
        val stationsState = remember { mutableStateOf(emptyList<RadioStationData>()) }; var stations by stationsState
        val favoritesState = remember { mutableStateOf(emptyList<RadioStationData>()) }; var favoriteStations by favoritesState
        val recentState = remember { mutableStateOf(emptyList<RadioStationData>()) }; var recentStations by recentState
        val customState = remember { mutableStateOf(emptyList<RadioStationData>()) }; var customStations by customState
        val addDialogState = remember { mutableStateOf(false) }; var showAddDialog by addDialogState
        // Starts true, so the first frames show the spinner. This composable never assigns it;
        // only the holder is passed on, to LoadStationsAction.
        val loadingState = remember { mutableStateOf(true) }; val isLoading by loadingState
        var searchQuery by remember { mutableStateOf("") }
        // derivedStateOf caches isPro() and re-evaluates it only when Compose snapshot state read
        // inside isPro() changes. The result picks the header star style and gates the add button
        // at the end of the list.
        val isPremium by remember { derivedStateOf { subscriptionManager.isPro() } }
        val selectedState = remember { mutableStateOf<RadioStationData?>(null) }; var selectedStation by selectedState
        val playingState = remember { mutableStateOf(false) }; val isPlaying by playingState
        // Starts null and is never assigned here; only the holder goes to the connection and the
        // disposer. Every player call below uses ?. and does nothing while the service is unbound.
        val playerState = remember { mutableStateOf<MusicPlayerService?>(null) }; val player by playerState

        // Remembered once. Because it reads state through the delegates, it sees the current
        // player and selection each time it is called. The selection and the recently played list
        // are updated even when player is still null.
        val playStation = remember {
            { station: RadioStationData ->
                selectedStation = station
                // Replaces whatever was loaded before. Tapping play on the selected station while
                // it is paused re-prepares the same stream.
                player?.play(station)
                // The reload follows the add inside the same coroutine, so the refreshed list
                // includes this station. The coroutine belongs to the composition scope and is
                // cancelled if HomeScreen leaves.
                scope.launch {
                    repository.addRecentlyPlayed(station)
                    recentStations = repository.getRecentlyPlayed()
                }
                // Without this, the lambda's result would be the Job from launch rather than Unit,
                // and it could not be passed where a (RadioStationData) -> Unit is expected.
                Unit
            }
        }
        // Created once. The same instance goes both to the service connection and to the disposer
        // in the effect below.
        val playerListener = remember {
            RadioPlayerObserver(scope, repository, recentState, playerState, playingState, selectedState)
        }

        // Keyed on Unit, so the service stays bound for as long as HomeScreen stays in composition and
        // is unbound when it leaves.
        DisposableEffect(Unit) {
            // A fresh connection is built each time the effect runs; the same object is handed to
            // the disposer so that it can unbind exactly this binding.
            val connection = PlayerServiceConnection(playerListener, playerState, playingState, selectedState)
            // BIND_AUTO_CREATE starts the service if it is not already running.
            context.bindService(Intent(context, MusicPlayerService::class.java), connection, Context.BIND_AUTO_CREATE)
            // The listener is removed before the unbind so no callback writes state for a gone screen.
            onDispose(PlayerServiceDisposable(playerListener, context, connection, playerState, 1)::dispose)
        }
        // Runs once when HomeScreen enters composition and is cancelled if it leaves before the
        // coroutine finishes.
        LaunchedEffect(Unit) {
            LoadStationsAction(context, repository, stationsState, favoritesState, recentState, customState, loadingState)
        }

        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The trailing word is drawn in an 18sp span inside the bold headline style, so it
                // appears smaller than the rest of the title.
                Text(
                    text = buildAnnotatedString {
                        append("ReTune 432 ")
                        withStyle(SpanStyle(fontSize = 18.sp)) {
                            append("radio")
                        }
                    },
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold)
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Both branches call onUpgradeClick. Premium users see a filled star on a
                    // tinted surface; everyone else sees an outlined star button.
                    if (isPremium) {
                        Surface(
                            modifier = Modifier.clickable { onUpgradeClick() },
                            shape = RoundedCornerShape(8.dp),
                            color = MaterialTheme.colorScheme.secondaryContainer
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Star,
                                contentDescription = null,
                                modifier = Modifier.padding(6.dp)
                            )
                        }
                    } else {
                        IconButton(onClick = onUpgradeClick) {
                            Icon(imageVector = Icons.Filled.StarBorder, contentDescription = null)
                        }
                    }
                    // Sets the flag read at the bottom of this Column, which shows the add dialog.
                    IconButton(onClick = { showAddDialog = true }) {
                        Icon(imageVector = Icons.Filled.Add, contentDescription = null)
                    }
                    IconButton(onClick = onSettingsClick) {
                        Icon(imageVector = Icons.Filled.Settings, contentDescription = null)
                    }
                }
            }

            // Weight 1 gives the list whatever height is left between the header and the station
            // card, so the card stays visible at the bottom.
            Box(modifier = Modifier.weight(1f)) {
                if (isLoading) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                } else {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp)
                    ) {
                        // The search field is the first lazy item, so it scrolls away with the
                        // list.
                        item {
                            OutlinedTextField(
                                value = searchQuery,
                                onValueChange = { searchQuery = it },
                                modifier = Modifier.fillMaxWidth(),
                                leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
                                singleLine = true
                            )
                            Spacer(Modifier.height(12.dp))
                        }
                        // Any non-blank query hides the categories, custom, favorite and recent
                        // sections, leaving only the filtered station rows and the add button.
                        if (searchQuery.isBlank()) {
                            item {
                                CategoryGrid(categories = categoryKeys, onCategoryClick = onCategoryClick)
                                Spacer(Modifier.height(12.dp))
                            }
                            // My Stations: a tap plays in the service and opens the player; each entry has a Delete menu.
                            if (customStations.isNotEmpty()) {
                                item { StationListContent2(addDialogState, customState, onItemClick, selectedState, playerState, scope, repository).Content() }
                            }
                            if (favoriteStations.isNotEmpty()) {
                                // This extra MutableState is remembered inside the item. It
                                // survives while favorites stay non-empty and starts again from
                                // false once the item is dropped and re-added.
                                item { renderSection(0, onItemClick, favoritesState, selectedState, remember { mutableStateOf(false) }) }
                            }
                            if (recentStations.isNotEmpty()) {
                                item {
                                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                        // Recent entries are highlighted by matching id with the
                                        // selection. Tapping one calls onItemClick directly, not
                                        // playStation.
                                        items(recentStations) { station ->
                                            StationItem(
                                                station = station,
                                                isSelected = station.id == selectedStation?.id,
                                                onClick = onItemClick
                                            )
                                        }
                                    }
                                    Spacer(Modifier.height(12.dp))
                                }
                            }
                        }
                        // Custom stations are listed before repository stations. An empty query
                        // matches every name, because contains("") is true; for example, "jaz"
                        // matches "Smooth Jazz" since case is ignored.
                        val visibleStations = (customStations + stations).filter {
                            it.name.contains(searchQuery, ignoreCase = true)
                        }
                        // A row counts as playing only when it is the selected station and
                        // isPlaying is true. Its play button pauses that station; on any other
                        // row, including the paused selected one, it goes through playStation.
                        items(visibleStations) { station ->
                            StationActions(
                                station = station,
                                isPlaying = station.id == selectedStation?.id && isPlaying,
                                isFavorite = favoriteStations.any { it.id == station.id },
                                onPlayClick = { if (it.id == selectedStation?.id && isPlaying) player?.pause() else playStation(it) },
                                onFavoriteToggle = { toggled ->
                                    scope.launch {
                                        // The toggle finishes before favorites are reloaded, so
                                        // the reloaded list reflects the change, and the row
                                        // border and heart icon update from it.
                                        repository.toggleFavorite(toggled)
                                        favoriteStations = repository.getFavorites()
                                    }
                                }
                            )
                        }
                        item {
                            // Premium users open the add dialog; everyone else is sent to
                            // onUpgradeClick instead.
                            IconButton(onClick = { if (isPremium) showAddDialog = true else onUpgradeClick() }) {
                                Icon(imageVector = Icons.Filled.Add, contentDescription = null)
                            }
                        }
                    }
                }
            }

            // Shown only once a station is selected. Resume calls play() with no station, while
            // the list uses play(station).
            selectedStation?.let { station ->
                StationCard(
                    station = station,
                    isPlaying = isPlaying,
                    onPauseClick = { player?.pause() },
                    onResumeClick = { player?.play() },
                    onClick = { onItemClick(station) }
                )
            }

            // The first lambda only closes the dialog. The second reloads custom stations and then
            // closes it.
            if (showAddDialog) {
                AddStationDialogKt.AddStationDialog(
                    { showAddDialog = false },
                    {
                        // launch returns at once, so the dialog closes before the reload
                        // completes, and the custom list updates a moment later.
                        scope.launch {
                            customStations = repository.getCustomStations()
                        }
                        showAddDialog = false
                    },
                    currentComposer, 0
                )
            }
        }
    }

    @Composable
    fun StationItem(
        station: RadioStationData,
        isSelected: Boolean = false,
        onClick: (RadioStationData) -> Unit
    ) {
        // Selected items get a 30% alpha primaryContainer tint; the rest get Color.Unspecified.
        val backgroundColor = if (isSelected) {
            MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
        } else {
            Color.Unspecified
        }
        Column(
            modifier = Modifier
                .width(90.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(backgroundColor)
                .clickable { onClick(station) }
                .padding(vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Without a logo the bundled placeholder is shown, padded inside a rounded square
            val usePlaceholder = station.logoUrl.isNullOrEmpty()
            // The shape is used for both the clip and the border, so the selection ring follows
            // the rounded square or the circle.
            val logoShape = if (usePlaceholder) RoundedCornerShape(12.dp) else CircleShape
            // Padding comes last in the chain, so the placeholder is inset 12dp inside the 60dp
            // tile while the background fills the whole tile. Fit keeps the placeholder whole, and
            // Crop fills the circle with the logo.
            AsyncImage(
                model = if (usePlaceholder) R.drawable.placeholder_logo else station.logoUrl,
                contentDescription = "Station Logo",
                modifier = Modifier
                    .size(60.dp)
                    .clip(logoShape)
                    .border(
                        width = if (isSelected) 2.dp else 0.dp,
                        color = MaterialTheme.colorScheme.primary,
                        shape = logoShape
                    )
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .padding(if (usePlaceholder) 12.dp else 0.dp),
                contentScale = if (usePlaceholder) ContentScale.Fit else ContentScale.Crop
            )
            Spacer(Modifier.height(4.dp))
            // Within the 90dp column, long names are cut to one line ending in an ellipsis.
            Text(
                text = station.name,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }

    /**
     * One row of the station list. It only shows isPlaying and isFavorite; whether a tap plays or
     * pauses is decided by the caller's onPlayClick.
     */
    @Composable
    fun StationActions(
        station: RadioStationData,
        isPlaying: Boolean = false,
        isFavorite: Boolean = false,
        onPlayClick: (RadioStationData) -> Unit,
        onFavoriteToggle: (RadioStationData) -> Unit
    ) {
        // Favorites get a half-alpha primary outline and a tinted container; a null border leaves
        // other rows without an outline.
        val border = if (isFavorite) {
            BorderStroke(1.dp, MaterialTheme.colorScheme.primary.copy(alpha = 0.5f))
        } else {
            null
        }
        val containerColor = if (isFavorite) {
            MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
        } else {
            MaterialTheme.colorScheme.surface
        }
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = containerColor),
            border = border
        ) {
            Row(
                modifier = Modifier.padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = station.name,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyLarge
                )
                // The icon follows isPlaying alone, so it shows pause only for the row that is
                // both selected and playing.
                IconButton(onClick = { onPlayClick(station) }) {
                    Icon(
                        imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                        contentDescription = null
                    )
                }
                IconButton(onClick = { onFavoriteToggle(station) }) {
                    Icon(
                        imageVector = if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = null
                    )
                }
            }
        }
    }
}
