package app.ui.stations

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.galnelia.radio.player.MusicPlayerService

// The app root's lifecycle observer: when the app goes to the background (ON_STOP), it
// tells MusicPlayerService, which pauses a free user's playback.
class AppBackgroundObserver(@JvmField val context: Context?) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) {
            context?.startService(Intent(context, MusicPlayerService::class.java).setAction(MusicPlayerService.ACTION_APP_BACKGROUNDED))
        }
    }
}
