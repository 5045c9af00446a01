package app.playback

import com.galnelia.radio.player.MusicPlayerService

/**
 * The service's two timed tasks. Kind 1 is the sleep timer: once a second it tells
 * the listeners the time left, counts sleepTimerMillis down, and stops playback at zero. Kind 0 is updateTicker,
 * the ticker started at STATE_READY: once a second it has the listeners refresh.
 */
class ServiceTicker(private val service: MusicPlayerService, private val kind: Int) : Runnable {
    override fun run() {
        val handler = service.handler
        if (kind == 1) {
            val left = service.sleepTimerMillis
            service.listeners.forEach { it.onSleepTimerChanged(left) }
            if (left <= 0L) {
                service.stopPlayback()
            } else {
                service.sleepTimerMillis = left - 1000
                handler.postDelayed(this, 1000)
            }
        } else {
            val player = service.player
            ListenerNotifier(service, player?.currentPosition ?: 0L, player?.duration ?: 0L).run()
            handler.postDelayed(this, 1000)
        }
    }
}
