package app.state

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * The holder behind rememberSaveable (SaveableHolder, internal in runtime-saveable): kind saves value into the
 * registry (validator) under key, and updater is the registry entry that provides it.
 */
class StateEntry(
    var kind: Saver<Any?, Any>?,
    var validator: SaveableStateRegistry?,
    var key: String?,
    var value: Any?,
    var params: Array<out Any>?,
) : SaverScope {
    var updater: SaveableStateRegistry.Entry? = null

    override fun canBeSaved(value: Any): Boolean {
        val v = validator
        return v == null || v.canBeSaved(value)
    }

    /** Registers the value provider again, under the current key and registry. */
    fun notifyChanged() {
        updater = validator?.registerProvider(key!!, ValueProvider(this))
    }
}
