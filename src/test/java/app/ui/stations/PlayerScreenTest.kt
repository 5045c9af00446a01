package app.ui.stations

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.test.core.app.ApplicationProvider
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.data.StationRepository
import com.galnelia.radio.player.MusicPlayerService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import stubs.RadioStreamStub
import android.os.Looper
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

/** The player route (`playerDetail`, PlayerDetailScreenKt.PlayerDetailScreen) bound to a running MusicPlayerService. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")
class PlayerScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var service: MusicPlayerService
    // A tenth of a second of 16-bit mono silence, streamed in a loop
    private val stream = RadioStreamStub(ByteArray(8820), 44100, 1, null)
    private val station = RadioStationData("jazz_1", "Test Jazz FM", stream.url(), "jazz", "NL", logoUrl = stream.url())
    private var backs = 0
    private var upgrades = 0
    private lateinit var screen: ActivityController<ComponentActivity>

    @Before
    fun setUp() {
        service = Robolectric.buildService(MusicPlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicPlayerService::class.java), service.onBind(Intent()))
        // The disc turns while playing (a frame-paced loop), so the clock moves only when a test says so.
        compose.mainClock.autoAdvance = false
        // The screen binds, then the station plays (buffering, then playing), as after a station tap.
        open()
        service.play(station)
        awaitUntil { service.player?.isPlaying == true }
        settle()
    }

    private fun open() {
        screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        screen.get().setContent {
            MaterialTheme { PlayerDetailScreenKt.PlayerDetailScreen({ backs++ }, { upgrades++ }, currentComposer, 0) }
        }
        awaitUntil { service.listeners.isNotEmpty() }
    }

    private fun awaitUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        do settle() while (!condition() && System.currentTimeMillis() < until)
    }

    /** Lets the service's posted broadcasts reach the screen, and the screen recompose. */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idle()
        compose.mainClock.advanceTimeBy(100)
    }

    /**
     * The screen goes, and the main looper runs what Compose's UI dispatcher posted last: Robolectric drops what is
     * left queued, and the dispatcher would then never run again, so later tests' Compose would never get idle.
     */
    @After
    fun tearDown() {
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stream.close()
    }

    private val isButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    @Test
    fun showsTheStationAndDrivesTheService() {
        compose.onNodeWithText("Test Jazz FM").assertExists()

        compose.onNodeWithContentDescription("Play/Pause").performClick()
        assertFalse(service.isPlaying)
        settle()
        compose.onNodeWithContentDescription("Play/Pause").performClick()
        assertTrue(service.isPlaying)
        settle()

        compose.onNodeWithText("440 Hz").performClick()
        assertFalse(service.is432HzEnabled)
        settle()
        compose.onNodeWithText("Crystal").performClick()
        assertEquals(2, service.algorithmMode)
        settle()
        compose.onNodeWithText("Warm").performClick()
        assertEquals(1, service.algorithmMode)
    }

    @Test
    fun openedWhileTheServiceAlreadyPlaysLeavesTheSpinnerForPauseAndTheCover() {
        screen.pause().stop().destroy()
        settle()
        open()
        compose.onNodeWithContentDescription("Logo").assertExists()
        // No "playing" follows while the station plays on: the service's once-a-second tick tells the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle()
        compose.onNodeWithContentDescription("Play/Pause").assertExists()
        compose.onNodeWithContentDescription("Cover").assertExists()
    }

    @Test
    fun freeUserTimerTapGoesToUpgradeAndBackReturns() {
        compose.onNodeWithText("Test Jazz FM").assertExists()
        // The body's first icon button is the sleep timer; the top bar's first is back.
        compose.onAllNodes(isButton and hasAnyAncestor(hasScrollAction()))[0].performClick()
        assertEquals(1, upgrades)
        compose.onAllNodes(isButton and !hasAnyAncestor(hasScrollAction()))[0].performClick()
        assertEquals(1, backs)
    }

    @Test
    fun heartAddsTheStationToFavourites() {
        compose.onNodeWithContentDescription("Favorite").performClick()
        val repository = StationRepository(app)
        val until = System.currentTimeMillis() + 5_000
        while (!runBlocking { repository.isFavorite("jazz_1") } && System.currentTimeMillis() < until) settle()
        assertEquals("Test Jazz FM", runBlocking { repository.getFavorites() }.single().name)
    }
}
