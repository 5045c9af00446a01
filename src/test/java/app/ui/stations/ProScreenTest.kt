/*
 * Shows ProScreen in a bare activity with ActivationRepository pointed at a local
 * ActivationServerStub. It checks the activation form against a refusing server, an empty code and
 * an unreachable server. show sets serverUrl before composing, and stop closes the stub after each
 * test.
 */
package app.ui.stations

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.galnelia.radio.data.ActivationRepository
import com.galnelia.radio.data.SubscriptionManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.ActivationServerStub

@RunWith(RobolectricTestRunner::class)
class ProScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val server = ActivationServerStub()

    @After
    fun stop() = server.close()

    private fun show(): ComponentActivity {
        ActivationRepository.serverUrl = server.url()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SettingsScreensKt.ProScreen({}, currentComposer, 0) }
        return activity
    }

    /**
     * Finds the field and the button by their label texts, then waits up to ten seconds for a node
     * containing message, because the request completes off the main thread.
     */
    private fun activateAndWaitFor(message: String) {
        rule.onNodeWithText("激活码").performTextInput("RETUNE-1234")
        rule.onNodeWithText("激活 (Activate)").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText(message, substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aCodeTheServerRefusesShowsTheRefusalAndTheUserStaysFree() {
        val activity = show()
        activateAndWaitFor("激活码无效，请检查后重试")
        // After a refusal, the user is still free and no activation_hash is kept in the activation
        // preferences.
        assertFalse(SubscriptionManager.getInstance(activity).isPro())
        val stored = activity.getSharedPreferences("retune432_china_activation", Context.MODE_PRIVATE)
        assertNull(stored.getString("activation_hash", null))
    }

    @Test
    fun withAnEmptyCodeActivateStaysDisabled() {
        show()
        rule.onNodeWithText("激活 (Activate)").assertIsNotEnabled()
    }

    @Test
    fun withNoServerReachableTheNetworkErrorShows() {
        show()
        // Closing the stub after show leaves serverUrl aiming at a closed port, so the request
        // fails as a network error.
        server.close()
        activateAndWaitFor("网络错误，请稍后重试")
    }
}
