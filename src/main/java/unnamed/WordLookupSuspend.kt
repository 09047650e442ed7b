/*
 * Runs one word-lookup step for a text, chosen by mode. Mode 0 runs GroupLookupTask on the IO
 * dispatcher and writes the result into SentenceCache under its lock. Other modes load a
 * LookupPlan through DatabaseOpener and return either an entries check, a FlaggedMap of readings,
 * or the gloss list.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WordLookupSuspend(
    private val context: Context,
    private val text: String,
    private val mode: Int,
) : suspend (CoroutineScope) -> Any? {
    // Mode 0 refreshes the cached word lookup; the other modes read from the loaded lookup plan.
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (mode == 0) return lookUpWords()
        val pair = DatabaseOpener.load(context, text) as IntPair
        val plan = pair.second as LookupPlan
        return when (mode) {
            1 -> plan.entries.isNotEmpty()
            // Readings are passed only when hasReadings is set, and the flag is true only when
            // both hasReadings and hasGlosses are.
            2 -> FlaggedMap(
                if (plan.hasReadings) plan.readingMap else emptyMap(),
                if (plan.hasReadings && plan.hasGlosses) true else false,
            )
            else -> plan.glossList
        }
    }

    private suspend fun lookUpWords(): WordLookupResult {
        var result: WordLookupResult
        try {
            result = withContext(Dispatchers.IO, GroupLookupTask(context, text)) as WordLookupResult
        } catch (c: CancellationException) {
            // Rethrown so cancellation still propagates rather than being logged and cached as an
            // empty result.
            throw c
        } catch (t: Throwable) {
            Log.w(
                "LastSentenceCache",
                "word lookup failed for '${SentenceCache.abbreviate(text)}': ${t.message}",
            )
            // A failed lookup yields empty maps, which still replace the cached entries when the
            // text matches.
            result = WordLookupResult(emptyMap(), emptyMap(), emptyMap(), null)
        }
        synchronized(SentenceCache.lock) {
            // Only store the result if the cache still refers to this text.
            if (SentenceCache.currentText == text) {
                SentenceCache.cachedWords = result.words
                SentenceCache.cachedReadings = result.readings
                SentenceCache.cachedDefinitions = result.definitions
                SentenceCache.cachedDetails = result.details
                Log.d("LastSentenceCache", "cache write words for '${SentenceCache.abbreviate(text)}'")
            } else {
                Log.d("LastSentenceCache", "stale-discard words for '${SentenceCache.abbreviate(text)}'")
            }
            // Clears the job record only if it belongs to this text, leaving a newer text's job in
            // place.
            if (SentenceCache.wordsJob?.text == text) {
                SentenceCache.wordsJob = null
            }
        }
        return result
    }
}
