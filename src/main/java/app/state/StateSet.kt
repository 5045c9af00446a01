package app.state

import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * The state of rememberSaveableStateHolder (SaveableStateHolderImpl, private in runtime-saveable): values are the
 * saved states by key, edits the registries of the keys on screen, validator the parent registry.
 */
class StateSet(val values: MutableMap<String, Any?>) {
    val edits: MutableMap<Any, Edit> = mutableMapOf()
    var validator: SaveableStateRegistry? = null

    /** One key's registry; its state is saved only while state is true. */
    class Edit(val key: Any, var state: Boolean, val entry: SaveableStateRegistry?)
}
