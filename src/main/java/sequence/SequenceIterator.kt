/*
 * Lazily walks values from a GeneratorSource, calling initial() once and then next(previous) for
 * each later value, ending at the first null.
 */
package sequence

class SequenceIterator(private val source: GeneratorSource) : Iterator<Any?> {
    // -2: initial value not requested yet, -1: next value must be computed, 0: exhausted, 1: value ready
    private var state = -2
    private var nextValue: Any? = null

    private fun computeNext() {
        // Each step feeds back the last value, so initial() giving a, then b, then null yields two
        // items.
        val next = if (state == -2) source.initial() else source.next(nextValue!!)
        nextValue = next
        state = if (next == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) computeNext()
        return state == 1
    }

    override fun next(): Any? {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()
        val result = nextValue!!
        // Setting -1 defers computing the following value until hasNext or next asks.
        state = -1
        return result
    }
}
