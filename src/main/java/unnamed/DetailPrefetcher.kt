package unnamed

import android.content.Context

/**
 * Looks up the words of a settled lookup's sentence ahead of a translation, so
 * [FocusNavigator.cacheResult] can hand them to the [SentenceCache] with it.
 */
object DetailPrefetcher {
    @JvmStatic
    suspend fun prefetch(context: Context, result: SettledLookup, selectedText: Any?, navigator: FocusNavigator) {
        val lookup = JpWordLookup.lookup(context.applicationContext, result.text)
        navigator.cachedLookup = LookupSnapshot(
            result.text,
            LookupSnapshot.Table(lookup.glossesByExpression, lookup.readingsByExpression),
            lookup,
        )
    }
}
