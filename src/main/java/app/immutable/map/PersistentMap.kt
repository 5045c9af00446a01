package app.immutable.map

/**
 * compose-runtime's copy of kotlinx.collections.immutable PersistentMap (internal there): a map that is never
 * changed in place, and its Builder, which is changed in place and gives a PersistentMap back from build().
 */
interface PersistentMap<K, out V> : Map<K, V> {
    interface Builder<K, V> : MutableMap<K, V> {
        fun build(): PersistentMap<K, V>
    }
}
