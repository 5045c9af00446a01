/*
 * Renders CategoryScreen for one category key in a bare ComponentActivity, with a
 * Robolectric-built MusicPlayerService registered as the answer to bindService. Tests then check
 * the listed rows, how Play reaches both the service and the open-player callback, and how a heart
 * stores a favourite through StationRepository.
 */
package app.ui.stations

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.data.StationRepository
import com.galnelia.radio.player.MusicPlayerService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The category route (`categoryDetail/{category}`, CategoryScreen) over the bundled station list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")
class CategoryScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val opened = mutableListOf<RadioStationData>()

    /**
     * Returns the service so a test can read which station it was told to play. The bind
     * registration comes before setContent, so the binder is already in place when the screen asks
     * for it.
     */
    private fun show(category: String): MusicPlayerService {
        val service = Robolectric.buildService(MusicPlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicPlayerService::class.java), service.onBind(Intent()))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            MaterialTheme { CategoryScreen(category, {}, { opened += it }, {}) }
        }
        settle()
        return service
    }

    /**
     * Work finished by the looper can queue more for Compose and the other way round. One pass can
     * leave the screen stale, so three passes are run.
     */
    private fun settle() {
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
        }
    }

    @Test
    fun listsOneCategoryAndPlaysAndKeepsFavourites() {
        val service = show("Jazz")
        compose.onNodeWithText("Smooth Jazz Lounge").assertExists()
        compose.onNodeWithText("Bebop Central").assertExists()
        assertEquals(0, compose.onAllNodesWithText("Soul Kitchen").fetchSemanticsNodes().size)

        // The label stands beside the Play icon, not over it.
        val icon = compose.onAllNodesWithContentDescription("Play", useUnmergedTree = true)[0].getBoundsInRoot()
        // The label is matched exactly, leading space included. A label whose left edge is at 100
        // passes against an icon ending at 100 and fails against one ending at 101.
        assertTrue(compose.onAllNodesWithText(" Play", useUnmergedTree = true)[0].getBoundsInRoot().left >= icon.right)
        // The first row's Play starts the station in the service, then opens the player with it.
        compose.onAllNodesWithText(" Play")[0].performClick()
        settle()
        assertEquals("jazz_1", service.stationId)
        assertEquals(listOf("jazz_1"), opened.map { it.id })
        compose.onNodeWithText("Now Playing in 432Hz").assertExists()

        // Index 1 is the second row's heart, which the assertions below take to be jazz_2.
        compose.onAllNodesWithContentDescription("Add to favorites")[1].performClick()
        val repository = StationRepository(app)
        val until = System.currentTimeMillis() + 5_000
        // The favourite is written asynchronously, so this polls for up to five seconds, settling
        // between checks. On timeout, the assertEquals below reports the actual list.
        while (!runBlocking { repository.isFavorite("jazz_2") } && System.currentTimeMillis() < until) settle()
        assertEquals(listOf("jazz_2"), runBlocking { repository.getFavorites() }.map { it.id })
        compose.onAllNodesWithContentDescription("Remove from favorites").assertCountEquals(1)
    }

    @Test
    fun unknownCategoryShowsTheEmptyMessage() {
        // A key that matches no station still renders the screen, with the empty message in place
        // of rows.
        show("polka")
        compose.onNodeWithText("No stations in this category").assertExists()
    }
}
