package app.ui.stations

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubs.ActivationServerStub

@RunWith(RobolectricTestRunner::class)
class AddStationDialogTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val notAudio = ActivationServerStub()

    @After
    fun stop() = notAudio.close()

    private fun show() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AddStationDialogKt.AddStationDialog({}, {}, currentComposer, 0) }
    }

    @Test
    fun aUrlThatServesNoAudioShowsTheFailureBannerAndANewUrlResetsTheTest() {
        show()
        rule.onNodeWithText("Station Name").performTextInput("Jazz")
        rule.onNodeWithText("Stream URL").performTextInput(notAudio.url() + "/stream")
        rule.onNodeWithText("Test Connection").performClick()
        rule.waitUntil(10_000) {
            // ExoPlayer's own thread runs on Robolectric's clock, which moves only when told to
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            rule.onAllNodesWithText("Connection failed. Check the stream URL.").fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithText("Save Station").assertIsNotEnabled()
        rule.onNodeWithText(notAudio.url() + "/stream").performTextReplacement(notAudio.url() + "/other")
        rule.onNodeWithText("Test the connection before saving").assertExists()
        rule.onNodeWithText("Connection failed. Check the stream URL.").assertDoesNotExist()
    }
}
