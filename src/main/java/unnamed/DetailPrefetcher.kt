package unnamed

import android.content.Context

/**
 * Looks up the words of a settled lookup's sentence ahead of a translation, so
 * [FocusNavigator.cacheResult] can hand them to the [SentenceCache] with it.
 */
object DetailPrefetcher {
    @JvmStatic
    suspend fun prefetch(context: Context, result: SettledLookup, selectedText: String, navigator: FocusNavigator) {
        val lookup = JpWordLookup.lookup(context.applicationContext, selectedText)
        navigator.cachedLookup = LookupSnapshot(
            selectedText,
            LookupSnapshot.Table(lookup.glossesByExpression, lookup.readingsByExpression),
            lookup,
        )
    }
}
