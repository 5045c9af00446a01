/*
 * Style 0 wraps a string-keyed mutable map in a state set; other styles return the argument
 * unchanged.
 */
package app.state

class MapWrapper(val style: Int) : (Any?) -> Any? {

    override fun invoke(args: Any?): Any? {
        return if (style != 0) args else StateSet(args as MutableMap<String, Any?>)
    }

    companion object {
        @JvmField val WRAP = MapWrapper(0)

        @JvmField val IDENTITY = MapWrapper(1)
    }
}
