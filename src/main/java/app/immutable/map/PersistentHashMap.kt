package app.immutable.map

/**
 * compose-runtime's PersistentHashMap (internal there): size entries held in the trie under node.
 */
class PersistentHashMap<K, V>(val node: TrieNode<K, V>, override val size: Int) : AbstractMap<K, V>(), PersistentMap<K, V> {
    override val entries: Set<Map.Entry<K, V>>
        get() = object : AbstractSet<Map.Entry<K, V>>() {
            override val size: Int get() = this@PersistentHashMap.size
            override fun iterator(): Iterator<Map.Entry<K, V>> = PersistentHashMapEntriesIterator(node)
        }
}
