package com.galnelia.radio

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.galnelia.radio.player.MusicPlayerService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): launches MainActivity under Robolectric, lets the UI settle for
 * `start.seconds` (default 5) and writes the screen to the PNG file `start.png` (default target/start.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartScreen {
    companion object {
        /** Robolectric binds no service by itself: MusicPlayerService is created and handed to bindService. */
        fun bindService() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val service = Robolectric.buildService(MusicPlayerService::class.java).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicPlayerService::class.java), service.onBind(Intent()))
        }
    }

    @Test
    fun start() {
        bindService()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Coroutine delays run on real time, frames on the looper's clock: advance both.
        repeat(System.getProperty("start.seconds", "5").toInt() * 10) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.png", "target/start.png"))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${file.absolutePath}")
    }
}
