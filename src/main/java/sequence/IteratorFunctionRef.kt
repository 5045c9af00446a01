/*
 * Holds one shared function value that turns any sequence into its iterator.
 */
package sequence

class IteratorFunctionRef {
    companion object {
        val ITERATOR_REF: (Sequence<*>) -> Iterator<*> = Sequence<*>::iterator
    }
}
