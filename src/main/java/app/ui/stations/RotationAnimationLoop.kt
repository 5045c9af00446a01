package app.ui.stations

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class RotationAnimationLoop(
    private val enabledState: MutableState<Boolean>,
    private val angleState: MutableState<Float>
) : suspend (CoroutineScope) -> Unit {

    /** The player screen builds it as a suspend block, with a (null) continuation. */
    constructor(enabledState: MutableState<Boolean>, angleState: MutableState<Float>, completion: Continuation<*>?) : this(enabledState, angleState)

    override suspend fun invoke(scope: CoroutineScope) {
        // Returns at once if the flag is already off, leaving the angle unchanged.
        if (!PlayerDetailScreenKt.readPlayingFlag(enabledState)) {
            return
        }
        val startTime = System.currentTimeMillis()
        val startAngle = angleState.value
        // One full turn every 8 seconds, updated roughly every frame
        while (PlayerDetailScreenKt.readPlayingFlag(enabledState)) {
            // The angle comes from total elapsed time, not summed steps, so uneven delays cause no
            // drift. For example, 2000 ms adds 90 degrees.
            val elapsed = System.currentTimeMillis() - startTime
            val progress = elapsed.toFloat() / 8000f
            angleState.value = (startAngle + progress * 360f) % 360f
            delay(16)
        }
    }
}
