package unnamed

/** The entry a card target resolved to, and the reading override it brings, if any. */
class LookupResult2(
    @JvmField val entry: WordEntry3,
    @JvmField val readingOverride: ReadingOverride?,
)
