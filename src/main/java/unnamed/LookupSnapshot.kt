package unnamed

/**
 * The word lookup of one sentence a [FocusNavigator] keeps ([FocusNavigator.cachedLookup]):
 * its gloss table and the lookup itself, handed to the [SentenceCache] with the translation.
 */
class LookupSnapshot(
    @JvmField val text: String,
    @JvmField val table: Table,
    @JvmField val analysis: JpWordLookup.LookupResult?,
) {
    /** Glosses by expression and the reading each expression was looked up by. */
    class Table(
        @JvmField val entries: Map<String, List<String>>,
        @JvmField val sources: Map<String, String>,
    )
}
