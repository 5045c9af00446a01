/*
 * Supplies a fresh state set over an empty mutable map for style 0, and null for any other style.
 */
package app.state

class MapFactory(val style: Int) : () -> Any? {

    override fun invoke(): Any? {
        if (style != 0) return null
        return StateSet(mutableMapOf())
    }

    companion object {
        @JvmField val NEW_MAP = MapFactory(0)

        @JvmField val NULL_VALUE = MapFactory(1)
    }
}
