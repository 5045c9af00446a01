package app.state

/**
 * Style 0 merges edits into a map copy; any other style returns args unchanged.
 */
class MapMerger(val style: Int) : (StateEntry, Any?) -> Any? {

    override fun invoke(entry: StateEntry, args: Any?): Any? {
        if (style != 0) return args
        args as StateSet
        @Suppress("UNCHECKED_CAST")
        val snapshot = args.values.toMutableMap() as MutableMap<Any?, Any?>
        // Only edits whose state is true are saved; an empty snapshot removes the key.
        args.edits.values.forEach { edit ->
            if (!edit.state) return@forEach
            val saved = edit.entry!!.performSave()
            if (saved.isEmpty()) snapshot.remove(edit.key)
            else snapshot[edit.key] = saved
        }
        // An empty merge result is returned as null.
        return if (snapshot.isEmpty()) null else snapshot
    }

    companion object {
        @JvmField val MERGE_MAPS = MapMerger(0)

        @JvmField val SELECT_SECOND = MapMerger(1)
    }
}
