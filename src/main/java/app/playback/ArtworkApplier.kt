package app.playback

import android.graphics.Bitmap
import android.support.v4.media.MediaMetadataCompat
import com.galnelia.radio.player.MusicPlayerService

/**
 * Puts the loaded artwork into the metadata builder and hands the metadata to the media session.
 * ArtworkLoader runs it on the main thread.
 */
class ArtworkApplier(
    private val builder: MediaMetadataCompat.Builder,
    private val bitmap: Bitmap,
    private val service: MusicPlayerService
) : Runnable {
    override fun run() {
        builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap)
        service.mediaSession?.setMetadata(builder.build())
    }
}
