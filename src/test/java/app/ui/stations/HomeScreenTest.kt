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
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.data.StationRepository
import com.galnelia.radio.player.MusicPlayerService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home route (`radioBrowser`, StationListUi.HomeScreen) over the bundled stations and the service. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class HomeScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val opened = mutableListOf<RadioStationData>()

    private fun settle() {
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
        }
    }

    @Test
    fun showsBundledStationsSearchesPlaysAndKeepsFavourites() {
        val service = Robolectric.buildService(MusicPlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicPlayerService::class.java), service.onBind(Intent()))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            MaterialTheme { StationListUi.HomeScreen({ opened += it }, {}, {}, {}) }
        }
        settle()
        compose.onNodeWithText("Classical Morning").assertExists()
        compose.onNodeWithText("Soul Kitchen").assertExists()

        // The search keeps the names that contain the query, ignoring case.
        compose.onNode(hasSetTextAction()).performTextInput("jazz")
        settle()
        compose.onNodeWithText("Smooth Jazz Lounge").assertExists()
        assertEquals(0, compose.onAllNodesWithText("Classical Morning").fetchSemanticsNodes().size)

        // Top bar: Pro, add, settings; then the row's play and heart.
        val buttons = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        buttons[3].performClick()
        settle()
        assertEquals("jazz_1", service.stationId)
        assertEquals(listOf("jazz_1"), opened.map { it.id })
        compose.onNodeWithText("Now Playing in 432Hz").assertExists()

        buttons[4].performClick()
        val repository = StationRepository(app)
        val until = System.currentTimeMillis() + 5_000
        while (!runBlocking { repository.isFavorite("jazz_1") } && System.currentTimeMillis() < until) settle()
        assertEquals(listOf("jazz_1"), runBlocking { repository.getFavorites() }.map { it.id })
    }
}
