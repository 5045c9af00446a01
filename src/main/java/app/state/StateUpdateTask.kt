/*
 * One task type serves two jobs chosen by style, so each constructor slot is loosely typed and
 * cast where it is used. Style 0 refreshes a state entry's saver, registry, key, value and inputs.
 * Any other style launches code activation on a coroutine scope, passing it the code, loading,
 * result and error states.
 */
package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import app.ui.stations.ActivateCodeAction
import com.galnelia.radio.data.SubscriptionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StateUpdateTask(
    val holder: Any?,
    val saverOrCode: Any?,
    val validatorOrLoading: Any?,
    val keyOrError: Any?,
    val valueOrManager: Any?,
    val inputsOrResult: Any?,
    val style: Int,
) : () -> Unit {
    override fun invoke() {
        if (style == 0) update()
        if (style != 0) update()
    }

    fun update() {
        if (style != 0) {
            val status = saverOrCode as MutableState<String>
            // A blank code does nothing; otherwise loading is switched on and any earlier error is
            // cleared before the launch.
            if (!status.value.isBlank()) {
                validatorOrLoading as MutableState<Boolean>
                validatorOrLoading.value = true
                keyOrError as MutableState<String?>
                keyOrError.value = null
                (holder as CoroutineScope).launch {
                    ActivateCodeAction(
                        valueOrManager as SubscriptionManager,
                        status,
                        validatorOrLoading,
                        inputsOrResult as MutableState<Boolean>,
                        keyOrError,
                    )()
                }
            }
        } else {
            holder as StateEntry
            saverOrCode as Saver<Any?, Any>
            validatorOrLoading as SaveableStateRegistry?
            keyOrError as String?
            inputsOrResult as Array<out Any>?
            var changed = false
            // Only a new registry, compared by identity, or a new key counts as a change; the
            // saver, value and inputs are overwritten without counting.
            if (holder.validator !== validatorOrLoading) {
                holder.validator = validatorOrLoading
                changed = true
            }
            if (holder.key != keyOrError) {
                holder.key = keyOrError
                changed = true
            }
            holder.kind = saverOrCode
            holder.value = valueOrManager
            holder.params = inputsOrResult
            // After a change, the existing updater is unregistered and cleared before the entry is
            // notified, so no registration stays tied to the old registry or key.
            if (holder.updater != null && changed) {
                holder.updater!!.unregister()
                holder.updater = null
                holder.notifyChanged()
            }
        }
    }
}
