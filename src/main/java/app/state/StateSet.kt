package app.state

import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * The state of rememberSaveableStateHolder (SaveableStateHolderImpl, private in runtime-saveable): values are the
 * saved states by key, registryHolders the registries of the keys on screen, parentRegistry the parent registry.
 */
class StateSet(val values: MutableMap<String, Any?>) {
    val registryHolders: MutableMap<Any, RegistryHolder> = mutableMapOf()
    var parentRegistry: SaveableStateRegistry? = null

    /** One key's registry; its state is saved only while shouldSave is true. */
    class RegistryHolder(val key: Any, var shouldSave: Boolean, val registry: SaveableStateRegistry?)
}
