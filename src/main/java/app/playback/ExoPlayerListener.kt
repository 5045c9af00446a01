/*
 * Translates player callbacks into service updates: state broadcasts, the periodic updateTicker on
 * the service handler, and refreshes of playback state, notification and metadata. A metadata
 * change either uses the artwork carried by the stream or starts an ArtworkLookup on the IO
 * dispatcher by artist and title.
 */
package app.playback

import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.galnelia.radio.player.MusicPlayerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExoPlayerListener(
    val service: MusicPlayerService
) : Player.Listener {

    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            Player.STATE_BUFFERING -> service.broadcastState("buffering")
            Player.STATE_READY -> {
                // Pitch is reapplied whenever the player becomes ready and again whenever it
                // starts playing.
                service.applyPitch()
                // Clearing first leaves at most one updateTicker queued, even when READY is
                // reached repeatedly.
                service.handler.removeCallbacks(service.updateTicker)
                service.handler.post(service.updateTicker)
            }
            Player.STATE_ENDED -> {
                service.isPlaying = false
                service.broadcastState("completed")
                // A pending updateTicker must not run after playback has ended.
                service.handler.removeCallbacks(service.updateTicker)
                service.updateNotification()
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // The flag is stored before broadcasting, so the playback state and notification built
        // below see it.
        service.isPlaying = isPlaying
        if (isPlaying) {
            service.applyPitch()
            // A missing stream URL or station id is sent as an empty string.
            service.broadcastState("playing", service.streamUrl ?: "", service.title, service.artist, service.stationId ?: "")
        } else {
            service.broadcastState("paused")
        }
        service.updatePlaybackState()
        service.updateNotification()
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        // Fields absent from the new metadata keep their current values, so an update carrying
        // only a title leaves the artist unchanged.
        val newTitle = mediaMetadata.title?.toString() ?: service.title
        val newArtist = mediaMetadata.artist?.toString() ?: service.artist
        // Skip only when the track is unchanged and iTunes artwork is already shown
        if (newTitle != service.title || newArtist != service.artist || (service.artwork as? String)?.contains("itunes") != true) {
            service.title = newTitle
            service.artist = newArtist

            // Embedded artwork bytes take precedence over an artwork URI.
            val artwork = mediaMetadata.artworkData ?: mediaMetadata.artworkUri
            if (artwork != null) {
                service.artwork = artwork
                service.broadcastState("playing", service.streamUrl ?: "", newTitle, newArtist, service.stationId ?: "", artwork)
                service.updateNotification()
                service.updateMetadata()
            } else {
                // Without artwork in the stream, a lookup runs off the main thread with the new
                // artist and title.
                service.serviceScope.launch(Dispatchers.IO) {
                    ArtworkLookup(service, newArtist, newTitle, null).invoke(this, null)
                }
            }
        }
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

    override fun onPlayerError(error: PlaybackException) {
        // The player is marked stopped before the error is broadcast and the notification
        // refreshed.
        service.isPlaying = false
        service.broadcastState("error", error.message ?: "Unknown Error")
        service.updateNotification()
    }
}
