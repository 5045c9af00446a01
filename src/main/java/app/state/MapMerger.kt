package app.state

/**
 * Style 0 merges the registry holders' saved states into a map copy; any other style returns args unchanged.
 */
class MapMerger(val style: Int) : (StateEntry, Any?) -> Any? {

    override fun invoke(entry: StateEntry, args: Any?): Any? {
        if (style != 0) return args
        args as StateSet
        @Suppress("UNCHECKED_CAST")
        val snapshot = args.values.toMutableMap() as MutableMap<Any?, Any?>
        // Only holders whose shouldSave is true are saved; an empty snapshot removes the key.
        args.registryHolders.values.forEach { holder ->
            if (!holder.shouldSave) return@forEach
            val saved = holder.registry!!.performSave()
            if (saved.isEmpty()) snapshot.remove(holder.key)
            else snapshot[holder.key] = saved
        }
        // An empty merge result is returned as null.
        return if (snapshot.isEmpty()) null else snapshot
    }

    companion object {
        @JvmField val MERGE_MAPS = MapMerger(0)

        @JvmField val SELECT_SECOND = MapMerger(1)
    }
}
