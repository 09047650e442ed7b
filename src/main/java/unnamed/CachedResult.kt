package unnamed

/** The styled senses fetched last, shared by the styled-sense fetcher: the word and what was fetched for it. */
class CachedResult {
    @Volatile
    var word: String? = null

    @Volatile
    var result: FilteredResult? = null
}

/** The key of the styled-sense fetcher's one shared [CachedResult]; all such keys are equal. */
class StyledCacheKey : CacheEntryKey<CachedResult> {
    override fun create(): CachedResult = CachedResult()

    override fun equals(other: Any?): Boolean = other is StyledCacheKey

    override fun hashCode(): Int = 0
}
