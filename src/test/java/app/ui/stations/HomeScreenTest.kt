/*
 * Drives StationListUi.HomeScreen in a bare activity against a real MusicPlayerService and
 * StationRepository, with a local RadioStreamStub serving the audio of one custom station. setUp
 * stores that station, registers the service for bindService, sets the content with callbacks that
 * record into opened and calls, and waits for the custom row. Every test therefore starts with
 * loaded lists. Tests click buttons by role inside the scrolling list and use waitUntil for the
 * service or repository to catch up.
 */
package app.ui.stations

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.data.StationRepository
import com.galnelia.radio.player.MusicPlayerService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.RadioStreamStub
import java.io.File

/** The home route (`radioBrowser`, StationListUi.HomeScreen) bound to MusicPlayerService. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class HomeScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val repository = StationRepository(app)
    private lateinit var service: MusicPlayerService
    /**
     * The stub serves 8820 bytes at 44100 Hz on one channel: 8820 / 2 / 44100 = 0.1 s at two bytes
     * a sample.
     */
    private val stream = RadioStreamStub(ByteArray(8820), 44100, 1, null)
    private val opened = mutableListOf<RadioStationData>()
    private val calls = mutableListOf<String>()

    @Before
    fun setUp() {
        // The custom station is stored before the content is set, and setUp's final wait depends
        // on its row appearing.
        runBlocking { repository.addCustomStation("Stub FM", stream.url(), null) }
        service = Robolectric.buildService(MusicPlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicPlayerService::class.java), service.onBind(Intent()))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            MaterialTheme { StationListUi.HomeScreen({ opened.add(it) }, { calls.add(it) }, { calls.add("pro") }, { calls.add("settings") }) }
        }
        // The lists load off the main thread
        waitUntil { compose.onAllNodesWithText("Stub FM").fetchSemanticsNodes().isNotEmpty() }
    }

    @After
    fun tearDown() = stream.close()

    /**
     * Buttons outside any scrollable container, such as the search field's surroundings or a top
     * bar, are left out. Indices then follow the semantics tree, so a row's play comes before its
     * heart.
     */
    private val rowButtons = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnyAncestor(hasScrollAction())

    /**
     * Polls for up to ten seconds. Each pass idles the main looper, sleeps 20 ms so background
     * loading can advance, then waits for Compose. It returns quietly on timeout, so the assertion
     * that follows is what fails.
     */
    private fun waitUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); compose.waitForIdle() }
    }

    @Test
    fun bundledStationsShowAndSearchNarrowsThem() {
        compose.onNodeWithText("Baroque Hall").assertExists()
        // Both "Blue" names match the lower-case query, which shows that case is ignored.
        compose.onNode(hasSetTextAction()).performTextInput("blue")
        compose.onNodeWithText("Blue Note Nights").assertExists()
        compose.onNodeWithText("Delta Blues").assertExists()
        compose.onNodeWithText("Baroque Hall").assertDoesNotExist()
        // A free user's add button at the end of the list goes to the Pro screen
        compose.onAllNodes(rowButtons).onLast().performClick()
        // calls holding only "pro" also shows that no category or settings callback fired on the
        // way.
        assertEquals(listOf("pro"), calls)
    }

    @Test
    fun customStationPlaysThenShowsInRecentsAndFavourites() {
        compose.onNode(hasSetTextAction()).performTextInput("Stub")
        // The one row left: play, heart; then the trailing add button
        compose.onAllNodes(rowButtons)[0].performClick()
        // Two Stub FM texts mean the row plus the now-playing bar. isPlaying turns true only after
        // the player has read from the stub.
        waitUntil { service.player?.isPlaying == true && compose.onAllNodesWithText("Stub FM").fetchSemanticsNodes().size == 2 }
        assertEquals("Stub FM", service.buildStation()?.name)
        // The now-playing bar opens the player
        compose.onAllNodesWithText("Stub FM")[1].performClick()
        assertEquals("Stub FM", opened.single().name)
        // The playing row's Pause pauses the stream rather than starting it again
        compose.onAllNodes(rowButtons)[0].performClick()
        // playWhenReady being false shows a pause request, where a restart would have left it
        // true.
        assertFalse(service.player!!.playWhenReady)

        compose.onAllNodes(rowButtons)[1].performClick()
        waitUntil { runBlocking { repository.getFavorites() }.isNotEmpty() }
        // The file check matches by substring, so it depends on this file name under filesDir and
        // on the name being written verbatim.
        assertTrue(File(app.filesDir, "favorite_stations.json").readText().contains("Stub FM"))
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.waitForIdle()
        // My Stations, favourites and recently played rows, the list and the bar
        assertEquals(5, compose.onAllNodesWithText("Stub FM").fetchSemanticsNodes().size)
        compose.onNodeWithText("Favorites").assertExists()
        assertEquals("Stub FM", runBlocking { repository.getRecentlyPlayed() }.first().name)
    }

    @Test
    fun deleteRemovesAMyStationsEntry() {
        compose.onNodeWithText("My Stations").assertExists()
        // onNodeWithContentDescription fails if more than one More button exists, so only the
        // custom row may carry one.
        compose.onNodeWithContentDescription("More").performClick()
        compose.onNodeWithText("Delete").performClick()
        // The deletion reaches the repository asynchronously, so the UI is checked only after the
        // stored list is empty.
        waitUntil { runBlocking { repository.getCustomStations() }.isEmpty() }
        compose.onNodeWithText("Stub FM").assertDoesNotExist()
        compose.onNodeWithText("My Stations").assertDoesNotExist()
    }
}
