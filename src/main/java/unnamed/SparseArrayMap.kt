package unnamed

/** androidx's SimpleArrayMap under the name the view-info store uses. */
typealias SparseArrayMap<K, V> = androidx.collection.SimpleArrayMap<K, V>
