/*
 * Maps values that a shared StateListBuilder keeps under source indices onto this set's own
 * positions, where indices[i] is the source index for position i, or null. fetchValues returns a
 * reindexed map at once when the shared entry is ready or nothing is missing; otherwise it waits
 * on the entry flow. mergeValues marks the entry ready through compare-and-set. withIndices builds
 * narrower sets over the same state, so cancelPending cancels the job shared by all of them.
 */
package unnamed

class KeyedValueSet(
    val primaryKey: String,
    val secondaryKey: String,
    @JvmField
    val state: StateListBuilder,
    val indices: ArrayList<Int?>,
) {
    /**
     * Computed once at construction, so later additions to state.known do not show up here.
     */
    val mappedValues = reindexMap(state.known)

    // The translation cache's version when this set was made; cloud results store only under it.
    val version = ServiceNotifications.INSTANCE.version

    // Positions whose source index is set but has no known value yet.
    val missingIndices = HashSet<Int>().apply {
        // Example: indices [5, null, 7] with known {5:"a"} gives {2}; position 1 is skipped
        // because its source index is null.
        for (index in this@KeyedValueSet.indices.indices) {
            val sourceIndex = this@KeyedValueSet.indices[index]
            if (sourceIndex != null && !state.known.containsKey(sourceIndex)) {
                add(index)
            }
        }
    }

    suspend fun fetchValues(onUpdate: (suspend (HashMap<Int, String>) -> Map<Int, String>)?): HashMap<Int, String> {
        // A ready entry already holds the full result, so nothing is fetched.
        val fetchIndices = if (state.entry.value.ready) {
            emptySet<Int>()
        } else {
            missingIndices
        }
        if (fetchIndices.isEmpty()) {
            val current = state.entry.value
            return if (current.ready) {
                reindexMap(current.map)
            } else {
                // The entry is not ready but every wanted value is known, so the construction-time
                // map is enough.
                mappedValues
            }
        }

        val snapshot = ValueHolder(0)
        snapshot.value = mappedValues
        val entry = state.entry
        // Follows the entry updates and returns the first one the predicate accepts.
        val reindexed = FlowStage(23, entry, this)
        val update = ValueUpdateStep(snapshot, onUpdate, null, 0)
        val updates = FlowStage(1, reindexed, update)
        val readyCheck = FlowPredicate(2, null, 5)
        // The matched entry's map is returned as stored, without going through reindexMap in this
        // method.
        return (firstMatching(updates, readyCheck) as TranslationEntry).map
    }

    /**
     * Example: indices [5, null, 7] and map {5:"a", 7:"b"} give {0:"a", 2:"b"}; null positions and
     * absent source keys leave gaps.
     */
    fun reindexMap(map: HashMap<Int, String>): HashMap<Int, String> {
        val reindexed = HashMap<Int, String>()
        for (index in indices.indices) {
            val sourceIndex = indices[index]
            if (sourceIndex != null) {
                val value = map[sourceIndex]
                if (value != null) {
                    reindexed[index] = value
                }
            }
        }
        return reindexed
    }

    fun cancelPending() {
        (state.job as CancellableJob2).cancel(null)
    }

    /**
     * Each element of list is a position in this set and is replaced by the source index at that
     * position, or by null. Example: indices [5, null, 7] and list [2, 1] give [7, null]. If every
     * entry turns out null, or list is empty, the result is null.
     */
    fun withIndices(list: ArrayList<Int?>): KeyedValueSet? {
        val retainedIndices = ArrayList<Int?>(list.size).apply {
            for (index in list) {
                add(index?.let { CollectionUtils.getOrNull(it, this@KeyedValueSet.indices) as Int? })
            }
        }
        return if (retainedIndices.any { it != null }) {
            KeyedValueSet(primaryKey, secondaryKey, state, retainedIndices)
        } else {
            null
        }
    }

    /** The camera session's name for [withIndices]. */
    fun scoped(list: List<Int?>): KeyedValueSet? = withIndices(ArrayList(list))

    /** The image import's name for [withIndices]. */
    fun subset(list: List<Int?>): KeyedValueSet? = withIndices(ArrayList(list))

    /** The camera session's name for [cancelPending]: the read is over. */
    fun close() = cancelPending()

    /** The image import's name for [cancelPending]. */
    fun release() = cancelPending()

    fun matchesKey(primary: String, secondary: String): Boolean =
        primaryKey == primary && secondaryKey == secondary

    /**
     * Blank incoming values are dropped, then state.known is added on top, so a known value wins
     * over an incoming one with the same key.
     */
    fun dropBlankValues(map: Map<Int, String>): LinkedHashMap<Int, String> {
        val nonBlankValues = LinkedHashMap<Int, String>()
        for ((index, value) in map) {
            if (!StringUtils2.isBlank(value)) {
                nonBlankValues[index] = value
            }
        }
        nonBlankValues.putAll(state.known)
        return nonBlankValues
    }

    /**
     * If another caller has already made the entry ready, that entry is kept and the incoming map
     * is thrown away.
     */
    fun mergeValues(map: Map<Int, String>) {
        val flow = state.entry
        while (true) {
            val current = flow.value
            val next = if (current.ready) {
                current
            } else {
                TranslationEntry(dropBlankValues(map), true)
            }
            // compareAndSet fails if the value changed after it was read, and the loop then
            // rereads and tries again.
            if (flow.compareAndSet(current, next)) {
                break
            }
        }
    }
}
