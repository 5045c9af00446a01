/*
 * Launches the full MainActivity with native graphics on a 360×1200 dp screen. One test walks from
 * the splash to home, settings, a policy page and a category. The other checks that a dark theme
 * preference repaints the running activity. The @Before hook registers a MusicPlayerService for
 * bindService. Navigation uses clickTopBar, which picks top-bar clickables by position, and
 * waitFor, which waits up to ten seconds for a text.
 */
package com.galnelia.radio

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp")
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun bindServiceOnHost() = StartScreen.bindService()

    /** Brightness of the screen's middle left edge, where the splash shows the theme background. */
    private fun backgroundBrightness(): Int {
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Samples column 2 at half height. The channel sum runs from 0 to 765, and the dark theme
        // test wants it above 600 when light and below 150 when dark.
        val pixel = bitmap.getPixel(2, view.height / 2)
        return Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)
    }

    private fun waitFor(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Clicks the clickable at the left (back) or right end of the top bar. */
    private fun clickTopBar(right: Boolean) {
        // Clickables whose top lies within 64 dp of the root count as the bar, for example 128 px
        // at density 2. The chosen node is clicked by its index in this fetched list, which holds
        // only if the tree is unchanged between the two queries.
        val nodes = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        val barHeight = with(rule.density) { 64.dp.toPx() }
        val top = nodes.filter { it.boundsInRoot.top < barHeight }
        val node = if (right) top.maxBy { it.boundsInRoot.right } else top.minBy { it.boundsInRoot.left }
        rule.onAllNodes(hasClickAction())[nodes.indexOf(node)].performClick()
    }

    @Test
    fun startShowsSplashThenHomeAndWalksToSettingsPrivacyAndACategory() {
        // One second in, the notification permission has been requested and the splash shows with
        // no Pro prompt.
        rule.mainClock.advanceTimeBy(1000)
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(rule.activity).lastRequestedPermission.requestedPermissions.toList())
        rule.onNodeWithText("432 Hz Radio").assertExists()
        rule.onNodeWithText("Upgrade to Pro").assertDoesNotExist()
        rule.mainClock.advanceTimeBy(3000)
        waitFor("Pop/Rock")
        rule.onNodeWithText("432 Hz Radio").assertDoesNotExist()
        rule.onAllNodesWithText("Upgrade to Pro").fetchSemanticsNodes().isNotEmpty().let(::assertTrue)

        clickTopBar(right = true)
        waitFor("隐私政策")
        rule.onNodeWithText("隐私政策").performClick()
        waitFor("Privacy Policy")
        // Back twice: from the privacy page to settings, then from settings to home.
        clickTopBar(right = false)
        waitFor("隐私政策")
        clickTopBar(right = false)
        waitFor("Pop/Rock")

        // The category key goes into the route unescaped and arrives whole
        rule.onNodeWithText("Pop/Rock").performClick()
        waitFor("Pop&rock")
        clickTopBar(right = false)
        waitFor("Pop/Rock")
    }

    @Test
    fun darkThemePreferenceChangesTheRunningActivity() {
        rule.mainClock.advanceTimeBy(1000)
        val light = backgroundBrightness()
        // commit writes at once. The activity then has to pick up the change by itself, with no
        // recreation.
        rule.activity.getSharedPreferences("retune432_settings", 0).edit().putBoolean("dark_theme", true).commit()
        rule.waitForIdle()
        val dark = backgroundBrightness()
        assertTrue("light $light, dark $dark", light > 600 && dark < 150)
    }
}
