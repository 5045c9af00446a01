/*
 * Fetches artwork through the service's Coil image loader. When the result is a bitmap, it is
 * handed to ArtworkApplier together with the metadata builder on the main dispatcher. Any failure
 * is only logged.
 */
package app.playback

import android.graphics.drawable.BitmapDrawable
import android.support.v4.media.MediaMetadataCompat
import android.util.Log
import coil.imageLoader
import coil.request.ImageRequest
import com.galnelia.radio.player.MusicPlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArtworkLoader(
    private val service: MusicPlayerService,
    private val artworkSource: Any,
    private val metadataBuilder: MediaMetadataCompat.Builder
) {
    suspend fun load(scope: CoroutineScope) {
        try {
            val imageLoader = service.imageLoader
            val request = ImageRequest.Builder(service)
                .data(artworkSource)
                .allowHardware(false)
                .build()
            val result = imageLoader.execute(request)
            val drawable = result.drawable
            // Other drawable types are ignored and no artwork is applied.
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                scope.launch(Dispatchers.Main) {
                    ArtworkApplier(metadataBuilder, bitmap, service).run()
                }
            }
        } catch (e: Exception) {
            Log.e("MusicPlayerService", "Error loading notification artwork: ${e.message}")
        }
    }
}
