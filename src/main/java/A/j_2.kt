package A

/**
 * R8's outline for a cast to a type that is never instantiated. Every caller throws right after it,
 * so it does nothing itself.
 */
object j_2 {
    @JvmStatic
    fun v(value: Any?) {
    }
}
