package com.galnelia.radio

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** Brightness of the screen's middle left edge, where the splash shows the theme background. */
    private fun backgroundBrightness(): Int {
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val pixel = bitmap.getPixel(2, view.height / 2)
        return Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)
    }

    @Test
    fun startAsksForNotificationsAndShowsSplashThenHome() {
        rule.mainClock.advanceTimeBy(1000)
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(rule.activity).lastRequestedPermission.requestedPermissions.toList())
        rule.onNodeWithText("432 Hz Radio").assertExists()
        rule.onNodeWithText("Upgrade to Pro").assertDoesNotExist()
        rule.mainClock.advanceTimeBy(3000)
        rule.onNodeWithText("432 Hz Radio").assertDoesNotExist()
        rule.onNodeWithText("Upgrade to Pro").assertExists()
    }

    @Test
    fun darkThemePreferenceChangesTheRunningActivity() {
        rule.mainClock.advanceTimeBy(1000)
        val light = backgroundBrightness()
        rule.activity.getSharedPreferences("retune432_settings", 0).edit().putBoolean("dark_theme", true).commit()
        rule.waitForIdle()
        val dark = backgroundBrightness()
        assertTrue("light $light, dark $dark", light > 600 && dark < 150)
    }
}
