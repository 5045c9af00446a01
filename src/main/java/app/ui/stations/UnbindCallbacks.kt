package app.ui.stations

import androidx.compose.runtime.MutableState

// Kind 0 handles code input; every other kind handles the result of an unbind request.
class UnbindCallbacks(
    private val codeState: MutableState<Any?>,
    private val activatedState: MutableState<Any?>,
    private val messageState: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // For kind 0 the argument must be a String, otherwise the cast throws
                // ClassCastException.
                val code = p1 as String
                codeState.value = code
                if (activatedState.value != StationCheckState.IDLE) {
                    AddStationDialogKt.releasePlayer(messageState)
                    activatedState.value = StationCheckState.IDLE
                }
            }
            else -> onUnbindResult(p1 as Boolean)
        }
    }

    /**
     * The first state is cleared whatever the outcome; only a failure writes a message.
     */
    fun onUnbindResult(success: Boolean) {
        codeState.value = false
        if (success) {
            activatedState.value = false
        } else {
            messageState.value = "解绑失败，请检查网络连接后重试"
        }
    }
}

/** The state as the merged lambda classes take it, whatever its value type. */
@Suppress("UNCHECKED_CAST")
internal fun MutableState<*>.anyValue() = this as MutableState<Any?>
