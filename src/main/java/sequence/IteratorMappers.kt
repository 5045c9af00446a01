/*
 * One function class chooses its behaviour by kind: 0 returns a sequence's iterator, 1 returns
 * input unchanged, any other kind tests for null.
 */
package sequence

class IteratorMappers(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as Sequence<*>).iterator()
        1 -> p1
        else -> p1 == null
    }

    companion object {
        val ITERATOR_FN = IteratorMappers(0)
        val IDENTITY = IteratorMappers(1)
        val IS_NULL = IteratorMappers(2)
    }
}
