package compat

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import com.galnelia.radio.player.MusicPlayerService

object ClickHandler {
    /** Makes the service a foreground service of the media-playback type, showing its notification. */
    fun startForegroundCompat(service: Service, notification: Notification) {
        service.startForeground(MusicPlayerService.DEFAULT_NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
    }
}
