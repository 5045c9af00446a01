/*
 * Drives AddStationDialog inside a Robolectric activity. A stream address is typed in, and the
 * connection test runs against a local stream stub or against an address that serves no audio. The
 * tests then check the banner text, when Save Station is enabled, and what gets stored. added
 * counts calls of the dialog's second callback.
 */
package app.ui.stations

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ActivationServerStub
import stubs.RadioStreamStub
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AddStationDialogTest {
    /**
     * The rule is empty because show builds and owns the activity through Robolectric.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * This stub is used only for an address that the connection test must reject.
     */
    private val notAudio = ActivationServerStub()
    private val radio = RadioStreamStub(ByteArray(16000) { (it % 40 * 3).toByte() }, 8000, 1, null)
    private var added = 0

    @After
    fun stop() {
        notAudio.close()
        radio.close()
    }

    private fun show(): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The composable is called directly, with the current composer and no changed flags.
        activity.setContent { AddStationDialogKt.AddStationDialog({}, { added++ }, currentComposer, 0) }
        return activity
    }

    private fun waitUntil(condition: () -> Boolean) = rule.waitUntil(10_000) {
        // ExoPlayer's thread and the main looper run on Robolectric's clock, which moves only when told to
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    /**
     * Fetching all matching nodes does not throw while the text is still absent, which a
     * single-node lookup would.
     */
    private fun waitForText(text: String) = waitUntil { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aStreamThatPlaysPassesTheTestAndSaveStoresTheStationOnceItHasAName() {
        val activity = show()
        rule.onNodeWithText("Stream URL").performTextInput(radio.url())
        rule.onNodeWithText("Test Connection").performClick()
        waitForText("Connection successful")
        // Passing the test is not enough: Save Station stays disabled until the station has a
        // name.
        rule.onNodeWithText("Save Station").assertIsNotEnabled()
        rule.onNodeWithText("Station Name").performTextInput("Stand-in FM")
        // The half-open sheet ends below the small test screen: the button's click action is run directly
        rule.onNodeWithText("Save Station").assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
        waitUntil { added == 1 }
        val saved = File(activity.filesDir, "custom_stations_v1.json").readText()
        // The file's content serves as the failure message, so a mismatch shows what was saved.
        assertTrue(saved, saved.contains("Stand-in FM") && saved.contains(radio.url()))
        // Checks that the callback ran exactly once, not more.
        assertEquals(1, added)
    }

    @Test
    fun aUrlThatServesNoAudioShowsTheFailureBannerAndANewUrlResetsTheTest() {
        show()
        rule.onNodeWithText("Station Name").performTextInput("Jazz")
        rule.onNodeWithText("Stream URL").performTextInput(notAudio.url() + "/stream")
        rule.onNodeWithText("Test Connection").performClick()
        waitForText("Connection failed. Check the stream URL.")
        // Having a name is not enough either, since a failed test keeps Save Station disabled.
        rule.onNodeWithText("Save Station").assertIsNotEnabled()
        // The field is found by the URL it holds. Editing it drops the failed result and brings
        // the hint back.
        rule.onNodeWithText(notAudio.url() + "/stream").performTextReplacement(notAudio.url() + "/other")
        rule.onNodeWithText("Test the connection before saving").assertExists()
        rule.onNodeWithText("Connection failed. Check the stream URL.").assertDoesNotExist()
    }
}
