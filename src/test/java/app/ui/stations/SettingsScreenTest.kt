/*
 * Runs SettingsComponentsKt.SettingsScreen inside a real MainActivity, recording its three
 * navigation callbacks in opened. Tests check that the switches write retune432_settings and reach
 * the activity and new services. Toggleables are picked by index, so the tests depend on the 432
 * Hz switch coming first and the dark theme switch second.
 */
package app.ui.stations

import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.galnelia.radio.MainActivity
import com.galnelia.radio.player.MusicPlayerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val opened = mutableListOf<String>()

    /**
     * A real MainActivity is used so the test can read darkThemeState after the switch.
     */
    private fun show(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent {
            SettingsComponentsKt.SettingsScreen({ opened += "back" }, { opened += "privacy" }, { opened += "terms" }, currentComposer, 0, 0)
        }
        return activity
    }

    @Test
    fun darkThemeAppliesAtOnceAnd432OffReachesANewService() {
        val activity = show()
        rule.onAllNodes(isToggleable())[1].performClick() // the dark theme switch
        rule.waitForIdle()
        val prefs = activity.getSharedPreferences("retune432_settings", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("dark_theme", false))
        assertTrue(activity.darkThemeState.value)

        rule.onAllNodes(isToggleable())[0].performClick() // the default 432 Hz switch
        rule.waitForIdle()
        // The preference is read with a default of true, so false proves the switch wrote it.
        assertFalse(prefs.getBoolean("default_432hz", true))
        // A service created after the change starts with is432HzEnabled false, and onDestroy
        // releases it before the test ends.
        val service = Robolectric.buildService(MusicPlayerService::class.java).create().get()
        assertFalse(service.is432HzEnabled)
        service.onDestroy()
    }

    @Test
    fun privacyAndTermsRowsOpenTheirRoutesAndAFreeUserHasNoUnbindCard() {
        show()
        rule.onNodeWithText("隐私政策").performClick()
        rule.onNodeWithText("服务条款").performClick()
        // The order shows that each row fired its own callback exactly once.
        assertEquals(listOf("privacy", "terms"), opened)
        rule.onNodeWithText("解绑当前设备").assertDoesNotExist()
    }
}
