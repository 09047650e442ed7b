package unnamed

import android.content.Context
import android.util.Log
import com.lorvirix.model.DictionaryEntry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

/**
 * Shared cache for a single sentence's translation and word lookup.
 *
 * Callers asking for the same sentence share one in-flight job or get the
 * cached result straight away.
 */
object SentenceCache {
    /**
     * Guards every mutable field below.
     */
    val lock = Any()
    /**
     * Jobs run here rather than in the caller's scope, so one caller's cancellation doesn't cancel
     * a job others are awaiting. SupervisorJob keeps one failed job from cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmField
    val instance: SentenceCache = this

    private var lastSentence: String? = null
    private var lastTranslation: String? = null
    private var translationLang: String? = null
    private var sentenceJob: CachedTranslation? = null

    private var words: Map<String, List<DictionaryEntry>>? = null
    private var readings: Map<String, String>? = null
    var glosses: Map<String, List<String>>? = null
    private var wordsResult: JpWordLookup.LookupResult? = null
    private var wordsJob: CachedTranslation? = null

    /** Clears everything and cancels any in-flight translate and word-lookup jobs. */
    @JvmStatic
    fun clear() = synchronized(lock) {
        lastSentence = null
        lastTranslation = null
        translationLang = null
        words = null
        readings = null
        glosses = null
        alternates = null
        wordsResult = null
        // Cancelling makes current awaiters get null or empty results, unless they were cancelled
        // themselves.
        sentenceJob?.deferred?.cancel()
        wordsJob?.deferred?.cancel()
        sentenceJob = null
        wordsJob = null
    }

    /**
     * Record the active sentence and clear any cached content that doesn't
     * belong to it. Callers hold [lock].
     *
     * In-flight jobs tied to a different sentence are forgotten (not
     * cancelled).
     */
    fun setCurrentSentence(text: String) {
        // Same sentence: cached content and jobs are kept.
        if (lastSentence == text) return
        val previous = lastSentence
        forgetJobsForOtherSentences(text)
        lastTranslation = null
        translationLang = null
        words = null
        readings = null
        glosses = null
        alternates = null
        wordsResult = null
        lastSentence = text
        Log.d("LastSentenceCache", "cache cleared: '${previous?.abbreviate()}' → '${text.abbreviate()}'")
    }

    /** [setCurrentSentence] and [forgetJobsForOtherSentences], as the lookup popup calls them. */
    fun resetFor(text: String) = setCurrentSentence(text)

    fun onSentenceChanged(text: String) = forgetJobsForOtherSentences(text)

    /**
     * The sentence, its translation and the language it was translated from, under the names the
     * lookup popup writes them by; callers hold [lock].
     */
    @get:JvmName("sentenceField") @set:JvmName("setSentenceField")
    var sentence: String?
        get() = lastSentence
        set(value) { lastSentence = value }

    @get:JvmName("translationField") @set:JvmName("setTranslationField")
    var translation: String?
        get() = lastTranslation
        set(value) { lastTranslation = value }

    var detail: String?
        get() = translationLang
        set(value) { translationLang = value }

    /** The readings the glosses were looked up by, and the word lookup itself, as the navigator writes them. */
    var glossSources: Map<String, String>?
        get() = readings
        set(value) { readings = value }

    var analysis: JpWordLookup.LookupResult?
        get() = wordsResult
        set(value) { wordsResult = value }

    /** Each expression's glosses as a list of its own, kept with [glosses]. */
    var alternates: Map<String, List<String>>? = null

    /** Drops the references to in-flight jobs that belong to another sentence. */
    fun forgetJobsForOtherSentences(text: String) {
        // A job for the same text stays so later callers can join it.
        sentenceJob?.let { if (it.text != text) sentenceJob = null }
        wordsJob?.let { if (it.text != text) wordsJob = null }
    }

    /**
     * For example, a 30-character string becomes its first 24 characters plus "…".
     */
    private fun String.abbreviate(maxLen: Int = 24): String =
        if (length <= maxLen) this else substring(0, maxLen) + "…"

    /** The sentence the cache holds, its translation and the language it was translated from. */
    @JvmStatic
    fun getSentence(): String? = synchronized(lock) { lastSentence }

    @JvmStatic
    fun getTranslation(): String? = synchronized(lock) { lastTranslation }

    @JvmStatic
    fun getTranslationSource(): String? = synchronized(lock) { translationLang }

    @JvmStatic
    fun getWords(): Map<String, List<DictionaryEntry>>? = synchronized(lock) { words }

    /** The cached word lookup for [text], as [peekWords]; read under these names by the Java callers. */
    @JvmStatic
    fun planFor(text: String): ParsedWords? = peekWords(text)

    @JvmStatic
    fun analyze(text: String): ParsedWords? = peekWords(text)

    /**
     * Non-blocking peek at word-lookup results for [text].
     * Returns null if no words are cached for this sentence.
     */
    fun peekWords(text: String): ParsedWords? = text.let { sentence ->
        synchronized(lock) {
            val entries = words ?: return@let null
            // An empty word map is treated as nothing cached.
            if (lastSentence != sentence || entries.isEmpty()) return@let null
            ParsedWords(
                entries,
                readings ?: emptyMap(),
                glosses ?: emptyMap(),
                wordsResult?.takeIf { it.hasResults }
            )
        }
    }

    /**
     * Translates [text], reusing the cached translation or an in-flight job
     * for the same sentence. Returns null when the job fails or is cancelled.
     */
    suspend fun translateSentence(
        text: String,
        translator: suspend (String) -> TranslationWithAttribution,
    ): TranslationWithAttribution? {
        // Deferred<*> lets the cached and in-flight paths share one type; the await() below casts
        // back.
        val deferred: Deferred<*> = synchronized(lock) {
            setCurrentSentence(text)
            // An in-flight job takes precedence over the cached value, so concurrent callers share
            // one translator call.
            val existing = sentenceJob?.takeIf { it.text == text && !it.deferred.isCancelled }
            if (existing != null) {
                Log.d("LastSentenceCache", "joining in-flight translation for '${text.abbreviate()}'")
                return@synchronized existing.deferred
            }
            val cached = lastTranslation
            if (cached != null) {
                Log.d("LastSentenceCache", "cache hit translation for '${text.abbreviate()}'")
                // Already-completed deferred so await() returns immediately.
                val signal = CompletableDeferred<TranslationWithAttribution>()
                signal.complete(TranslationWithAttribution(cached, translationLang))
                return@synchronized signal
            }
            Log.d("LastSentenceCache", "starting translation for '${text.abbreviate()}'")
            // The translator runs outside the lock; only the job is started here.
            val newDeferred = scope.async { translator(text) }
            sentenceJob = CachedTranslation(text, newDeferred)
            newDeferred
        }
        return try {
            deferred.await() as TranslationWithAttribution?
        } catch (e: CancellationException) {
            // Rethrows only when the caller itself was cancelled.
            coroutineContext.ensureActive()
            null
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Looks up the words of [text], reusing cached words or an in-flight job
     * for the same sentence. Returns empty results when the job fails or is
     * cancelled.
     */
    suspend fun lookUpWords(context: Context, text: String): ParsedWords {
        // The application context is captured because the lookup runs in this long-lived scope and
        // may outlive the caller.
        val appContext = context.applicationContext
        val deferred: Deferred<*> = synchronized(lock) {
            setCurrentSentence(text)
            val existing = wordsJob?.takeIf { it.text == text && !it.deferred.isCancelled }
            if (existing != null) {
                Log.d("LastSentenceCache", "joining in-flight words for '${text.abbreviate()}'")
                return@synchronized existing.deferred
            }
            // Cache hit: entries present and the positional result is absent
            // or has results.
            val cachedResult = wordsResult
            val cached = words
            // A stored lookup without results forces a fresh lookup even when entries are cached.
            if ((cachedResult == null || cachedResult.hasResults) && cached != null) {
                Log.d("LastSentenceCache", "cache hit words for '${text.abbreviate()}'")
                return@synchronized CompletableDeferred<ParsedWords>().also {
                    it.complete(
                        ParsedWords(
                            cached, readings ?: emptyMap(),
                            glosses ?: emptyMap(), cachedResult
                        )
                    )
                }
            }
            Log.d("LastSentenceCache", "starting words for '${text.abbreviate()}'")
            val newDeferred = scope.async {
                val lookup = JpWordLookup.lookup(appContext, text)
                ParsedWords(lookup.entries, lookup.readingsByExpression, lookup.glossesByExpression, lookup)
            }
            wordsJob = CachedTranslation(text, newDeferred)
            newDeferred
        }
        return try {
            deferred.await() as ParsedWords
        } catch (e: CancellationException) {
            // Rethrows only when the caller itself was cancelled.
            coroutineContext.ensureActive()
            ParsedWords(emptyMap(), emptyMap(), emptyMap(), null)
        } catch (e: Throwable) {
            ParsedWords(emptyMap(), emptyMap(), emptyMap(), null)
        }
    }
}
