/*
 * Turns a list and a mapper into an index-to-result function; an out-of-range index throws from
 * the list.
 */
package app.ui.stations

class IndexedItemMapper<T, R>(
    private val mapper: (T) -> R,
    private val items: List<T>,
    private val branch: Int): (Int) -> R {
    override fun invoke(index: Int): R = mapItem(index)

    fun mapItem(index: Int): R = mapper(items[index])
}
