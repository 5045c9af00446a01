/*
 * Mutable builder over a hash trie. Edits replace root through the trie's mutable operations,
 * which receive this builder. build turns the current root and size into a PersistentHashMap and
 * reuses the previous map when root is unchanged.
 */
package app.immutable.map

public open class PersistentHashMapBuilder<K, V>(map: PersistentHashMap<K, V>) : AbstractMutableMap<K, V>(), PersistentMap.Builder<K, V> {
    public var map: PersistentHashMap<K, V> = map

    var mutator: MutabilityOwnership = MutabilityOwnership()

    var root: TrieNode<K, V> = map.node

    /**
     * Every size change also bumps modCount, counting as a structural change.
     */
    public override var size: Int = map.size
        set(value) {
            field = value
            modCount++
        }

    /**
     * Set by the trie operations through this builder; put and remove clear it first, so they
     * return null when no old value was reported.
     */
    var lastValue: V? = null

    var modCount: Int = 0

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = PersistentHashMapBuilderEntries(this)

    final override fun put(key: K, value: V): V? {
        lastValue = null
        // A null key hashes to 0.
        root = root.mutablePut(key?.hashCode() ?: 0, key, value, 0, this)
        return lastValue
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove(key: K): V? {
        lastValue = null
        root = root.mutableRemove(key?.hashCode() ?: 0, key, 0, this) ?: TrieNode.EMPTY as TrieNode<K, V>
        return lastValue
    }

    @Suppress("UNCHECKED_CAST")
    final override fun remove(key: K, value: V): Boolean {
        // Success is reported as a change in size across the trie call.
        val oldSize = size
        root = root.mutableRemove(key?.hashCode() ?: 0, key, value, 0, this) ?: TrieNode.EMPTY as TrieNode<K, V>
        return oldSize != size
    }

    override fun containsKey(key: K): Boolean {
        return root.containsKey(key?.hashCode() ?: 0, 0, key)
    }

    override fun get(key: K): V? {
        return root.get(key?.hashCode() ?: 0, 0, key)
    }

    @Suppress("UNCHECKED_CAST")
    final override fun putAll(from: Map<out K, V>) {
        // The trie merge is used only for trie-backed maps; a builder source is built first, and
        // any other map falls back to entry-by-entry puts.
        val fromMap = when (from) {
            is PersistentHashMap<*, *> -> from as PersistentHashMap<K, V>
            is PersistentHashMapBuilder<*, *> -> (from as PersistentHashMapBuilder<K, V>).build()
            else -> null
        }
        if (fromMap != null) {
            // buffer.count receives the number of keys present in both maps, so the new size is
            // the old size plus the incoming size minus the overlap: 5 + 3 with 2 shared keys
            // gives 6.
            val buffer = DeltaCounter()
            buffer.count = 0
            val oldSize = size
            this.root = root.mutablePutAll(fromMap.node, 0, buffer, this)
            val newSize = oldSize + fromMap.size - buffer.count
            // Setting size only on change avoids bumping modCount when nothing was added.
            if (oldSize != newSize) size = newSize
        } else {
            super.putAll(from)
        }
    }

    @Suppress("UNCHECKED_CAST")
    final override fun clear() {
        root = TrieNode.EMPTY as TrieNode<K, V>
        size = 0
    }

    override fun build(): PersistentHashMap<K, V> {
        val currentMap = when {
            root === map.node -> map
            else -> {
                // A fresh ownership token is taken whenever a new map is created from root.
                mutator = MutabilityOwnership()
                PersistentHashMap(root, size)
            }
        }
        this.map = currentMap
        return this.map
    }
}
