package app.ui.stations

import com.galnelia.radio.RadioStationData

/**
 * StationCallback
 * Returns a callback that passes [station] to [onPlay]; every [kind] does the same.
 */
fun StationCallback(
    onPlay: Function1<RadioStationData?, Unit?>,
    station: RadioStationData,
    kind: Int,
): () -> Unit {
    // Every kind runs the same call with the captured station; onPlay's result is discarded.
    val callback: () -> Unit = {
        when (kind) {
            0 -> onPlay.invoke(station)
            1 -> onPlay.invoke(station)
            2 -> onPlay.invoke(station)
            3 -> onPlay.invoke(station)
            else -> onPlay.invoke(station)
        }
    }

    return callback
}
