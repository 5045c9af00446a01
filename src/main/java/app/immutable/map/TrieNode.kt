package app.immutable.map

/**
 * compose-runtime's TrieNode (internal there), with the members PersistentHashMapBuilder and the iterators use.
 * buffer holds bitCount(dataMap) key/value pairs, then one child node per bit of nodeMap; below depth 6
 * (shift > MAX_SHIFT) a node holds only the pairs whose hashes collide. A change never alters a node: it returns
 * a new one, so a built map never sees later edits of its builder.
 */
class TrieNode<K, V>(val dataMap: Int, val nodeMap: Int, val buffer: Array<Any?>) {

    private fun bit(hash: Int, shift: Int) = 1 shl ((hash ushr shift) and 31)

    private fun entryIndex(bit: Int) = Integer.bitCount(dataMap and (bit - 1)) * 2

    private fun nodeIndex(bit: Int) = Integer.bitCount(dataMap) * 2 + Integer.bitCount(nodeMap and (bit - 1))

    @Suppress("UNCHECKED_CAST")
    private fun nodeAt(index: Int) = buffer[index] as TrieNode<K, V>

    private fun copy(index: Int, value: Any?) = buffer.copyOf().also { it[index] = value }

    private fun insert(index: Int, vararg values: Any?): Array<Any?> =
        arrayOf(*buffer.copyOfRange(0, index), *values, *buffer.copyOfRange(index, buffer.size))

    private fun delete(index: Int, count: Int): Array<Any?> =
        arrayOf(*buffer.copyOfRange(0, index), *buffer.copyOfRange(index + count, buffer.size))

    /** The buffer index of key's value, or -1; with its node in found. */
    private fun find(hash: Int, shift: Int, key: K): Pair<TrieNode<K, V>, Int>? {
        if (shift > MAX_SHIFT) {
            for (i in buffer.indices step 2) if (buffer[i] == key) return this to i + 1
            return null
        }
        val bit = bit(hash, shift)
        if (dataMap and bit != 0) {
            val i = entryIndex(bit)
            return if (buffer[i] == key) this to i + 1 else null
        }
        return if (nodeMap and bit != 0) nodeAt(nodeIndex(bit)).find(hash, shift + 5, key) else null
    }

    fun containsKey(hash: Int, shift: Int, key: K): Boolean = find(hash, shift, key) != null

    @Suppress("UNCHECKED_CAST")
    fun get(hash: Int, shift: Int, key: K): V? = find(hash, shift, key)?.let { (node, i) -> node.buffer[i] as V }

    @Suppress("UNCHECKED_CAST")
    private fun put(hash: Int, key: K, value: V, shift: Int): TrieNode<K, V> {
        if (shift > MAX_SHIFT) {
            for (i in buffer.indices step 2) if (buffer[i] == key) return TrieNode(0, 0, copy(i + 1, value))
            return TrieNode(0, 0, insert(buffer.size, key, value))
        }
        val bit = bit(hash, shift)
        if (dataMap and bit != 0) {
            val i = entryIndex(bit)
            if (buffer[i] == key) return TrieNode(dataMap, nodeMap, copy(i + 1, value))
            // Two keys in one slot: both move into a new child one level down.
            val other = buffer[i] as K
            val child = (EMPTY as TrieNode<K, V>).put(other?.hashCode() ?: 0, other, buffer[i + 1] as V, shift + 5)
                .put(hash, key, value, shift + 5)
            val withoutEntry = TrieNode<K, V>(dataMap xor bit, nodeMap, delete(i, 2))
            return TrieNode(withoutEntry.dataMap, nodeMap or bit, withoutEntry.insert(withoutEntry.nodeIndex(bit), child))
        }
        if (nodeMap and bit != 0) {
            val n = nodeIndex(bit)
            return TrieNode(dataMap, nodeMap, copy(n, nodeAt(n).put(hash, key, value, shift + 5)))
        }
        return TrieNode(dataMap or bit, nodeMap, insert(entryIndex(bit), key, value))
    }

    /** Removes a key that is present; null when the node is left empty. */
    private fun remove(hash: Int, key: K, shift: Int): TrieNode<K, V>? {
        val result: TrieNode<K, V> = if (shift > MAX_SHIFT) {
            TrieNode(0, 0, delete(find(hash, shift, key)!!.second - 1, 2))
        } else {
            val bit = bit(hash, shift)
            if (dataMap and bit != 0) {
                TrieNode(dataMap xor bit, nodeMap, delete(entryIndex(bit), 2))
            } else {
                val n = nodeIndex(bit)
                val child = nodeAt(n).remove(hash, key, shift + 5)
                if (child == null) TrieNode(dataMap, nodeMap xor bit, delete(n, 1)) else TrieNode(dataMap, nodeMap, copy(n, child))
            }
        }
        return if (result.buffer.isEmpty()) null else result
    }

    /** Like put; a new key adds one to the owner's size, a replaced value goes to its lastValue. */
    fun mutablePut(hash: Int, key: K, value: V, shift: Int, owner: PersistentHashMapBuilder<K, V>): TrieNode<K, V> {
        if (containsKey(hash, shift, key)) owner.lastValue = get(hash, shift, key) else owner.size++
        return put(hash, key, value, shift)
    }

    /** Removes key; its value goes to the owner's lastValue. Null when nothing is left. */
    fun mutableRemove(hash: Int, key: K, shift: Int, owner: PersistentHashMapBuilder<K, V>): TrieNode<K, V>? {
        if (!containsKey(hash, shift, key)) return this
        owner.lastValue = get(hash, shift, key)
        owner.size--
        return remove(hash, key, shift)
    }

    /** Removes key only while it maps to value. */
    fun mutableRemove(hash: Int, key: K, value: V, shift: Int, owner: PersistentHashMapBuilder<K, V>): TrieNode<K, V>? =
        if (containsKey(hash, shift, key) && get(hash, shift, key) == value) mutableRemove(hash, key, shift, owner) else this

    /** Puts every entry of other; counter counts the keys this node already held. The owner's size is left alone. */
    @Suppress("UNCHECKED_CAST")
    fun mutablePutAll(other: TrieNode<K, V>, shift: Int, counter: DeltaCounter, owner: PersistentHashMapBuilder<K, V>): TrieNode<K, V> {
        var result = this
        val entrySlots = if (other.dataMap == 0 && other.nodeMap == 0) other.buffer.size else Integer.bitCount(other.dataMap) * 2
        for (i in 0 until entrySlots step 2) {
            val key = other.buffer[i] as K
            val hash = key?.hashCode() ?: 0
            if (result.containsKey(hash, shift, key)) counter.count++
            result = result.put(hash, key, other.buffer[i + 1] as V, shift)
        }
        for (i in entrySlots until other.buffer.size) result = result.mutablePutAll(other.nodeAt(i), shift, counter, owner)
        return result
    }

    companion object {
        const val MAX_SHIFT = 30

        val EMPTY = TrieNode<Nothing, Nothing>(0, 0, emptyArray())
    }
}
