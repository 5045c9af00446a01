/*
 * Walks a hash trie depth first, keeping one level iterator per depth in path and reading entries
 * from the level that index points at. moveToNext runs after construction and after each next, so
 * that hasNext and index describe the entry the next call will return.
 */
package app.immutable.map

public abstract class PersistentHashMapBaseIterator<K, V, T>(
    node: TrieNode<K, V>,
    val path: Array<TrieNodeBaseIterator<K, V, T>>
) : Iterator<T> {
    var hasNext: Boolean = true
    var index: Int

    init {
        // A node's buffer holds its key/value slots first, two per bit in dataMap, and its child
        // nodes after them.
        path[0].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, 0)
        index = 0
        moveToNext()
    }

    /**
     * Returns the depth of the first level at or below pathIndex that still has entries, loading
     * children into deeper levels on the way down, or -1 when this level's slots run out. For
     * example, dataMap bit count 3 gives dataSize 6, so slots 0 to 5 are entries and slot 6 onward
     * are children.
     */
    fun findNext(pathIndex: Int): Int {
        if (path[pathIndex].index < path[pathIndex].dataSize) {
            return pathIndex
        }
        return if (path[pathIndex].index < path[pathIndex].buffer.size) {
            @Suppress("UNCHECKED_CAST")
            val child = path[pathIndex].buffer[path[pathIndex].index] as TrieNode<K, V>
            if (pathIndex == 6) {
                // At the deepest level the whole buffer holds entries
                path[pathIndex + 1].reset(child.buffer, child.buffer.size, 0)
            } else {
                path[pathIndex + 1].reset(child.buffer, Integer.bitCount(child.dataMap) * 2, 0)
            }
            findNext(pathIndex + 1)
        } else {
            -1
        }
    }

    fun moveToNext() {
        if (path[index].index < path[index].dataSize) return
        for (i in index downTo 0) {
            var result = findNext(i)
            // When the subtree under the current child has nothing left, step past that child once
            // and search again.
            if (result == -1 && path[i].index < path[i].buffer.size) {
                path[i].index++
                result = findNext(i)
            }
            if (result != -1) {
                index = result
                return
            }
            // This level is exhausted, so advance the parent past this subtree and clear this
            // level before moving up.
            if (i > 0) {
                path[i - 1].index++
            }
            path[i].reset(TrieNode.EMPTY.buffer, 0, 0)
        }
        hasNext = false
    }

    final override fun hasNext(): Boolean {
        return hasNext
    }

    override fun next(): T {
        if (!hasNext) throw NoSuchElementException()
        val element = path[index].next()
        moveToNext()
        return element
    }
}
