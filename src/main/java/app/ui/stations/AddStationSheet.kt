/*
 * Builds the add-station form as a (ColumnScope, Composer, Int) function, which invoke runs
 * through invokeComposable. The fields write straight into the caller's MutableStates. checkState
 * decides which banner shows and whether Test is enabled, and playerState holds the test ExoPlayer
 * so a later test can release it. Test Connection builds a player that reports back through
 * PlayerStatusListener. Save launches AddCustomStationCoroutine in the given scope with the
 * repository, onStationAdded and the three text states.
 */
package app.ui.stations

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.view.invokeComposable
import com.galnelia.radio.data.StationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The add-station sheet's body: name, stream URL and optional logo URL fields, Test Connection with
 * its result banners, and Save, enabled only when [canSave].
 */
class AddStationSheet(
    private val canSave: Boolean,
    private val nameState: MutableState<String>,
    private val urlState: MutableState<String>,
    private val checkState: MutableState<StationCheckState>,
    private val playerState: MutableState<ExoPlayer?>,
    private val logoUrlState: MutableState<String>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val repository: StationRepository,
    private val onStationAdded: () -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * The ColumnScope receiver goes unused; Content lays out its own padded column.
     */
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) = invokeComposable(p2, p3) { Content() }

    @Composable
    fun Content() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text("Add Station", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            // Every keystroke goes into nameState with no trimming or checks. Whether Save is
            // enabled comes from canSave, fixed when this object is built.
            OutlinedTextField(
                value = nameState.value,
                onValueChange = { nameState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = SettingsComposable.StationNamePreview.content,
                placeholder = SettingsComposable.UrlHintPreview.content,
                leadingIcon = SettingsComposable.IconPreview.content,
                singleLine = true,
            )
            // A new URL resets the test: its player is released and the state goes back to IDLE
            OutlinedTextField(
                value = urlState.value,
                onValueChange = UnbindCallbacks(urlState.anyValue(), checkState.anyValue(), playerState.anyValue(), 0),
                modifier = Modifier.fillMaxWidth(),
                label = SettingsComposable.StreamUrlLabelPreview.content,
                placeholder = SettingsComposable.StreamUrlPreview.content,
                leadingIcon = SettingsComposable.LinkIconPreview.content,
                singleLine = true,
            )
            // The logo URL is optional and, unlike the stream URL, changing it leaves the test
            // state and player as they are.
            OutlinedTextField(
                value = logoUrlState.value,
                onValueChange = { logoUrlState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = SettingsComposable.LogoUrlLabelPreview.content,
                placeholder = SettingsComposable.UrlPlaceholderPreview.content,
                leadingIcon = SettingsComposable.ImageIconPreview.content,
                singleLine = true,
            )
            // The three banners watch different states, so at most one is visible at a time; while
            // checkState is TESTING, none of them shows.
            AnimatedVisibility(visible = checkState.value == StationCheckState.SUCCESS, content = FADE_TINTED_BACKGROUND)
            AnimatedVisibility(visible = checkState.value == StationCheckState.FAILURE, content = FADE_PRIMARY_ALPHA)
            AnimatedVisibility(visible = checkState.value == StationCheckState.IDLE, content = FADE_PLAIN_SURFACE)
            // Test is disabled for a blank URL and while checkState is TESTING, so a second tap
            // cannot restart a test that is still running.
            OutlinedButton(
                onClick = { testConnection() },
                modifier = Modifier.fillMaxWidth(),
                enabled = urlState.value.isNotBlank() && checkState.value != StationCheckState.TESTING,
            ) {
                // The button label comes from StationListLambda, which is built over checkState
                // and so follows the test's progress.
                StationListLambda(checkState.anyValue(), 0).invoke(this)
            }
            Button(
                onClick = {
                    scope.launch {
                        // The save runs in the passed scope, so it goes on after the click handler
                        // returns and is cancelled along with that scope.
                        AddCustomStationCoroutine(repository, onStationAdded, nameState, urlState, logoUrlState).run()
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = canSave,
                content = SAVE_BUTTON,
            )
        }
    }

    /** Plays the URL on a new test player, whose listener reports SUCCESS once it plays or FAILURE on an error. */
    private fun testConnection() {
        // Any earlier test player is released first, so at most one test player is held through
        // playerState.
        AddStationDialogKt.releasePlayer(playerState)
        // TESTING is set before the player starts, which disables Test and hides every banner in
        // the same step.
        checkState.value = StationCheckState.TESTING
        val player = ExoPlayer.Builder(context).build()
        // Stored before the listener is added and playback starts, so both the listener and the
        // next releasePlayer call find this player.
        playerState.value = player
        player.addListener(PlayerStatusListener(scope, playerState, checkState))
        // The URL is trimmed, so spaces typed around it in the field do not reach the player.
        player.setMediaItem(MediaItem.fromUri(urlState.value.trim()))
        player.prepare()
        player.play()
    }
}
