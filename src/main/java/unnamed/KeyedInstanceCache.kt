package unnamed

/** A key that makes the value stored under it. */
interface CacheEntryKey<V> {
    fun create(): V
}

/**
 * Values made by their key on its first use, at most [capacity] of them; the value used least
 * recently is dropped first.
 */
class KeyedInstanceCache<K : CacheEntryKey<V>, V>(private val capacity: Int) {
    private val values = LinkedHashMap<K, V>(16, 0.75f, true)

    @Synchronized
    fun get(key: K): V {
        values[key]?.let { return it }
        val value = key.create()
        values[key] = value
        while (values.size > capacity) values.remove(values.keys.first())
        return value
    }
}
