package unnamed

/** Insertion-ordered copies of the lookup maps handed to the [SentenceCache]. */
object MapCopies {
    @JvmStatic fun <K, V> copyAsLinked(map: Map<K, V>): LinkedHashMap<K, V> = LinkedHashMap(map)

    /** Each key with its values as a list of its own. */
    @JvmStatic fun <K, V> indexAsLinked(map: Map<K, List<V>>): LinkedHashMap<K, List<V>> =
        map.mapValuesTo(LinkedHashMap()) { (_, values) -> values.toList() }
}
