/*
 * Runs one player or flag action on a shared state, chosen by variant. Variant 0 only returns the
 * state as a list. Variants 1/9 and 2/10 play or pause a held MusicPlayerService and do nothing
 * when it is null. The others set false, an empty string or true.
 */
package app.radio.ui

import androidx.compose.runtime.MutableState
import com.galnelia.radio.player.MusicPlayerService
import kotlin.jvm.internal.Lambda

class PlayerControlLambda(state: MutableState<*>, val variant: Int) : Lambda<Any?>(0), Function0<Any?> {
    /** Callers hand in their own typed states; each variant writes the type its callers hold. */
    @Suppress("UNCHECKED_CAST")
    val state = state as MutableState<Any?>

    override fun invoke(): Any? {
        if (variant == 0) {
            return state.value as List<*>
        }
        runAction()
        return Unit
    }

    fun runAction() {
        when (variant) {
            1, 9 -> (state.value as MusicPlayerService?)?.play()
            2, 10 -> (state.value as MusicPlayerService?)?.pause()
            3, 8, 11, 12, 14 -> state.value = false
            5 -> state.value = ""
            else -> state.value = true
        }
    }
}
