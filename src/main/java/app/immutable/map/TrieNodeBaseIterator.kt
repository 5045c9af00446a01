package app.immutable.map

import java.util.AbstractMap.SimpleImmutableEntry

/**
 * compose-runtime's TrieNodeBaseIterator (internal there): walks the first dataSize slots of one node's buffer.
 */
abstract class TrieNodeBaseIterator<K, V, T> : Iterator<T> {
    var buffer: Array<Any?> = TrieNode.EMPTY.buffer
    var dataSize: Int = 0
    var index: Int = 0

    fun reset(buffer: Array<Any?>, dataSize: Int, index: Int) {
        this.buffer = buffer
        this.dataSize = dataSize
        this.index = index
    }

    override fun hasNext(): Boolean = index < dataSize
}

/** Gives the key/value pairs of one node as entries. */
class TrieNodeEntriesIterator<K, V> : TrieNodeBaseIterator<K, V, Map.Entry<K, V>>() {
    @Suppress("UNCHECKED_CAST")
    override fun next(): Map.Entry<K, V> {
        val entry = SimpleImmutableEntry(buffer[index] as K, buffer[index + 1] as V)
        index += 2
        return entry
    }
}

/** The entries of a whole trie: one level iterator per depth, the last for the collision nodes. */
class PersistentHashMapEntriesIterator<K, V>(node: TrieNode<K, V>) :
    PersistentHashMapBaseIterator<K, V, Map.Entry<K, V>>(node, Array(TrieNode.MAX_SHIFT / 5 + 2) { TrieNodeEntriesIterator() })

/**
 * The builder's entries: they iterate the root as it was when iteration began (nodes are never changed in place),
 * and setValue and remove go to the builder.
 */
class PersistentHashMapBuilderEntries<K, V>(val builder: PersistentHashMapBuilder<K, V>) :
    AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {
    override val size: Int get() = builder.size

    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> =
        object : MutableIterator<MutableMap.MutableEntry<K, V>> {
            val entries = PersistentHashMapEntriesIterator(builder.root)
            var last: Map.Entry<K, V>? = null

            override fun hasNext(): Boolean = entries.hasNext()

            override fun next(): MutableMap.MutableEntry<K, V> {
                val entry = entries.next()
                last = entry
                return object : MutableMap.MutableEntry<K, V> {
                    override val key: K get() = entry.key
                    override var value: V = entry.value
                    override fun setValue(newValue: V): V = value.also { value = newValue; builder[key] = newValue }
                }
            }

            override fun remove() {
                builder.remove(checkNotNull(last).key)
                last = null
            }
        }
}
