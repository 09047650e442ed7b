/*
 * Translates lists of texts by combining translations supplied with a read (a KeyedValueSet), a
 * shared cache (ServiceNotifications) and the online backends reached through JsonConfig.
 * translateAll picks the language pair from stored preferences and takes the supplied results when
 * their key matches. It fills any gaps with fetchUncached, which serves cache hits, sends the
 * misses online in one batch and reports the worst outcome through statusReporter. All access to
 * cache.entries and cache.version is guarded by synchronizing on the cache. updateCacheKey ties
 * the cached entries to the current backend and settings and runs before most cache writes.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import com.lorvirix.R
import com.lorvirix.model.TranslationLangContext
import unnamed.TranslationRouter as JsonConfig

/** The first backend that translates the pair now; one whose time stamp still lies in the future is skipped. */
fun firstUsableBackend(source: String, target: String): TranslationInput? = JsonConfig.backends()
    .filter { !it.isDisabled() && it.supports(source, target) }
    .firstOrNull { (it as? PlaybackSource2)?.duration?.let { end -> end <= System.currentTimeMillis() } ?: true }

/**
 * statusReporter receives one OfflineReason per online translation call, or None when source and
 * target are equal.
 */
class GroupTranslator(
    private val context: Context,
    private val cache: ServiceNotifications,
    private val statusReporter: Transformer<*, *>,
) {
    /** The image import's form: its status reporter is a plain function of the fallback reason. */
    constructor(context: Context, cache: ServiceNotifications, statusReporter: (OfflineReason) -> Unit) : this(
        context,
        cache,
        object : Transformer<OfflineReason, Unit> {
            // The cast throws ClassCastException if anything other than an OfflineReason is passed
            // in, so callers of transform must send only reasons.
            override fun transform(obj: Any?): Any? = statusReporter(obj as OfflineReason)
        } as Transformer<*, *>,
    )

    /**
     * overrideSource replaces the stored source language. The profile code becomes langs.source.
     * The fourth argument is true only for ZH_HANT.
     */
    fun currentLangPair(overrideSource: Category2? = null): LookupArgs2 {
        val prefs = AnkiDeckApi(context)
        val source = overrideSource ?: prefs.sourceLanguage()
        return LookupArgs2(
            LanguageProfiles.getProfile(source).code,
            prefs.targetLanguage(),
            prefs.chineseVariant(),
            source == Category2.ZH_HANT,
            source,
        )
    }

    /**
     * No fetchMissing is passed, so a pending index that misses the cache reaches fetchValues with
     * null.
     */
    suspend fun translateCached(texts: List<String>, provided: KeyedValueSet, overrideSource: Category2): Map<Int, String> {
        return resolveTranslations(texts, provided, currentLangPair(overrideSource), null)
    }

    /**
     * Recomputes the key for the stored pair, which clears the cache if the backend or settings
     * have changed since the last call.
     */
    fun syncCache() = updateCacheKey(currentLangPair())

    /** syncCache under the name the service screens call it. */
    fun run() = syncCache()

    private fun updateCacheKey(langs: LookupArgs2) {
        val prefs = AnkiDeckApi(context)
        val chain = firstUsableBackend(langs.source, langs.target)
        val cloudKey = chain?.id ?: "none"
        // For example, backend id "x" with context key "c" and the bergamot flag unset gives
        // "x|ctx=c|brg=true|str=false". Without a usable backend the key starts with "none".
        val newKey = "$cloudKey|ctx=${prefs.contextKey()}|brg=${prefs.preferences.getBoolean("bergamot_enabled", true)}|str=false"
        synchronized(cache) {
            val existing = cache.configKey
            // The first key ever set never clears anything. Only a different key empties the
            // entries and bumps version, so stale translations from another backend or setting are
            // dropped.
            if (existing != null && existing != newKey) {
                cache.entries.clear()
                cache.version++
            }
            cache.configKey = newKey
        }
    }

    private suspend fun translateOnline(text: String, langs: LookupArgs2): TranslateOutcome {
        // Identical languages skip the backends entirely: the text is returned unchanged, with
        // kind None and no note or backend name.
        if (langs.source == langs.target) return TranslateOutcome(text, null, OfflineReason.None, null, null)
        updateCacheKey(langs)
        val chain = JsonConfig.backends()
        // Throws IllegalStateException when the registry is empty. The batch path below has no
        // such check.
        check(chain.isNotEmpty()) { "TranslationBackendRegistry has no backends — was init() called?" }
        return buildResult(JsonConfig.translateOne(text, langs.source, langs.target, chain, verbose = false), langs.source, langs.target)
    }

    private suspend fun translateBatchOnline(texts: List<String>, langs: LookupArgs2): List<TranslateOutcome> {
        if (langs.source == langs.target) return texts.map { TranslateOutcome(it, null, OfflineReason.None, null, null) }
        updateCacheKey(langs)
        return JsonConfig.translateMany(texts, langs.source, langs.target).map { buildResult(it, langs.source, langs.target) }
    }

    /**
     * A raw result that is not ok maps to None. An ok result with a displaced id maps to
     * LowMemory, and any other ok result maps to Offline. Only the last two carry a note.
     */
    private fun buildResult(raw: RawTranslation, source: String, target: String): TranslateOutcome {
        val kind = when {
            !raw.ok -> OfflineReason.None
            raw.displacedLlmId != null -> OfflineReason.LowMemory
            else -> OfflineReason.Offline
        }
        val note: String? = when (kind) {
            OfflineReason.LowMemory -> context.getString(R.string.note_low_memory_fallback)
            OfflineReason.Offline -> {
                val net = context.getSystemService(ConnectivityManager::class.java)?.activeNetwork
                // With no active network the note is the no-internet text, and retry info is not
                // consulted.
                if (net != null) {
                    val retryInfo = JsonConfig.retryInfo(source, target)
                    if (retryInfo == null) {
                        context.getString(R.string.note_mlkit_service_unavailable)
                    } else {
                        val delayMs = retryInfo.delayMs
                        // A missing reason counts as RATE_LIMITED, which falls into TRANSIENT. For
                        // example, QUOTA_EXHAUSTED gives the quota note with the formatted delay,
                        // while AUTH_ERROR gives the account note with no delay.
                        when (when (retryInfo.reason ?: RetryReason.RATE_LIMITED) {
                            RetryReason.QUOTA_EXHAUSTED,
                            RetryReason.RESOURCE_EXHAUSTED -> FailureType.QUOTA

                            RetryReason.AUTH_ERROR,
                            RetryReason.MODEL_UNAVAILABLE,
                            RetryReason.ACCOUNT_ERROR -> FailureType.ACCOUNT

                            else -> FailureType.TRANSIENT
                        }) {
                            FailureType.TRANSIENT -> context.getString(R.string.note_mlkit_service_cooldown, formatDelay(context, delayMs))
                            FailureType.QUOTA -> context.getString(R.string.note_mlkit_quota_exhausted, formatDelay(context, delayMs))
                            FailureType.ACCOUNT -> context.getString(R.string.note_mlkit_account_issue)
                        }
                    }
                } else {
                    context.getString(R.string.note_mlkit_no_internet)
                }
            }
            OfflineReason.None -> null
        }
        return TranslateOutcome(
            raw.text,
            note,
            kind,
            raw.displacedLlmId,
            raw.backend.displayName(),
        )
    }

    /**
     * Returns one result per input text, in input order. Cache hits come back without a note, and
     * fresh results keep theirs.
     */
    suspend fun fetchUncached(texts: List<String>, langs: LookupArgs2): List<GroupTranslation> {
        updateCacheKey(langs)
        // The version is read before the network call, and that value is handed to every cache.put
        // below.
        val startVersion = synchronized(cache) { cache.version }
        val keys = texts.map { text -> TranslationKey(text, langs.source, langs.target) }
        val results = HashMap<TranslationKey, Pair<String, String?>>()
        // A text that appears twice and misses the cache is sent online twice. freshMap keeps the
        // later result for both positions.
        val missing = keys.withIndex().filter { (_, key) ->
            val hit = synchronized(cache) { cache.entries[key] }
            if (hit != null) results[key] = hit
            hit == null
        }
        val freshMap: Map<TranslationKey, GroupTranslation> = if (missing.isEmpty()) emptyMap() else {
            val fresh = translateBatchOnline(missing.map { it.value.text }, langs)
            // Ranks None 0, LowMemory 1, Offline 2 and reports only the highest, once per batch.
            // Nothing is reported when every text hit the cache.
            val worst = fresh.maxByOrNull { f -> when (f.kind) {
                OfflineReason.None -> 0
                OfflineReason.LowMemory -> 1
                OfflineReason.Offline -> 2
            }}
            if (worst != null) statusReporter.transform(worst.kind)
            // Runs again after the fetch, so a settings change made while the request was in
            // flight clears the cache before these results are written.
            updateCacheKey(langs)
            missing.map { it.value }.zip(fresh).forEach { (key, outcome) ->
                if (outcome.note == null && outcome.displacedLlmId == null) {
                    cache.put(key, Pair(outcome.text, outcome.backendDisplayName), startVersion)
                }
            }
            val keysForMissing = missing.map { it.value }
            fresh.map { f -> GroupTranslation(f.text, f.note, f.backendDisplayName) }
                .zip(keysForMissing)
                .associate { (v, k) -> k to v }
        }
        // The cache holds unconverted text. convertVariant is applied here to hits and fresh
        // results alike, and an empty string fills a key found in neither.
        return keys.map { key ->
            results[key]?.let { (text, backend) -> GroupTranslation(text, null, backend) }
                ?: freshMap[key] ?: GroupTranslation("", null, null)
        }.map { r -> GroupTranslation(langs.convertVariant(r.text), r.note, r.backendDisplayName) }
    }

    /**
     * Never goes online and returns null for each miss. Because applyCloudResults is called, it
     * can still write to the cache.
     */
    fun peekCached(texts: List<String>, provided: KeyedValueSet?, overrideSource: Category2?): List<GroupTranslation?> {
        val langs = currentLangPair(overrideSource)
        // Unlike translateAll, equal languages give all nulls here rather than the original texts.
        if (langs.source == langs.target) return List(texts.size) { null }
        val result = texts.map { text ->
            synchronized(cache) { cache.entries[TranslationKey(text, langs.source, langs.target)] }
                ?.let { (raw, bdn) -> GroupTranslation(langs.convertVariant(raw), null, bdn) }
        }

        if (provided != null && provided.matchesKey(langs.source, langs.target)) {
            val rm = applyCloudResults(texts, provided.mappedValues, provided, langs)
            // Per index, a supplied translation takes precedence over a cached one.
            return rm.zip(result).map { (cloud, cached) -> cloud ?: cached }
        }
        return result
    }

    private fun applyCloudResults(
        texts: List<String>,
        mappedValues: Map<Int, String>,
        provided: KeyedValueSet,
        langs: LookupArgs2,
    ): List<GroupTranslation?> {
        // With an empty map nothing is written and the cache key is left untouched.
        if (mappedValues.isEmpty()) return List(texts.size) { null }
        updateCacheKey(langs)
        return texts.mapIndexed { idx, text ->
            val value = mappedValues[idx]
            if (value != null) {
                val key = TranslationKey(text, langs.source, langs.target)
                val cached = Pair(value, "LorviRix Cloud")
                // Stores the raw value under the supplied set's version with a fixed cloud label,
                // and returns the converted text under the same label.
                cache.put(key, cached, provided.version)
                GroupTranslation(langs.convertVariant(value), null, "LorviRix Cloud")
            } else null
        }
    }

    private suspend fun resolveTranslations(
        texts: List<String>,
        provided: KeyedValueSet,
        langs: LookupArgs2,
        fetchMissing: (suspend (List<String>) -> Map<Int, String>)?,
    ): Map<Int, String> {
        // Once the supplied state is ready, nothing counts as pending. Otherwise its missing
        // indices are checked against the cache.
        val pending = if (provided.state.entry.value.ready) emptySet() else provided.missingIndices
        if (pending.any { idx ->
                synchronized(cache) { cache.entries[TranslationKey(texts[idx], langs.source, langs.target)] }
                    ?.let { (raw, bdn) -> GroupTranslation(langs.convertVariant(raw), null, bdn) } == null
            }
        ) {
            // The wrapper ignores the list it receives and fetches translations for all texts.
            return provided.fetchValues(if (fetchMissing != null) ({ _ -> fetchMissing(texts) }) else null)
        }
        val current = provided.state.entry.value
        // A ready state's map is reindexed. Otherwise the already mapped values are returned as
        // they are.
        return if (current.ready) provided.reindexMap(current.map as HashMap<Int, String>) else provided.mappedValues
    }

    suspend fun translateAll(
        texts: List<String>,
        overrideSource: Category2? = null,
        provided: KeyedValueSet? = null,
        fetchMissing: (suspend (List<String>) -> Map<Int, String>)? = null,
    ): List<GroupTranslation> {
        val currentLangs = currentLangPair(overrideSource)
        val sourceLang = currentLangs.source
        val targetLang = currentLangs.target
        // Reports None and returns the texts only variant-converted, without touching the cache.
        if (sourceLang == targetLang) {
            statusReporter.transform(OfflineReason.None)
            return texts.map { GroupTranslation(currentLangs.convertVariant(it), null, null) }
        }

        var cloudResults = emptyMap<Int, String>()
        if (provided != null) {
            if (provided.matchesKey(sourceLang, targetLang)) {
                cloudResults = resolveTranslations(texts, provided, currentLangs, fetchMissing)
            } else {
                Log.i("GroupTranslator", "provided translations ignored: the language pair changed since the read")
            }
        }

        // With nothing supplied or nothing resolved, every text goes through the cache and online
        // path.
        if (provided == null || cloudResults.isEmpty()) {
            return fetchUncached(texts, currentLangs)
        }
        val providedResults = applyCloudResults(texts, cloudResults, provided, currentLangs)

        val missing = providedResults.mapIndexedNotNull { idx, result -> if (result == null) idx else null }
        val remote = if (missing.isEmpty()) emptyList() else {
            fetchUncached(missing.map { texts[it] }, currentLangs)
        }
        // Each gap left by the provided translations takes the next fetched one, in order.
        val remoteIter = remote.iterator()
        // fetchUncached returns exactly one result per gap, so next() never runs out. For example,
        // [a, null, c, null] with fetched [r1, r3] yields [a, r1, c, r3].
        return providedResults.map { result -> result ?: remoteIter.next() }
    }

    /**
     * Inside this method, context is the list of surrounding texts and shadows the Android context
     * field.
     */
    suspend fun translateWithContext(
        text: String,
        context: List<String>,
        result: TranslationLangContext,
    ): List<GroupTranslation> {
        val sourceLang = LanguageProfiles.getProfile(result.sourceLangId).code
        // The pair comes from result rather than from the stored preferences. Nothing here reads
        // or writes the cache.
        val currentLangs = LookupArgs2(
            sourceLang,
            result.targetLang,
            result.chineseVariant,
            result.sourceLangId == Category2.ZH_HANT,
            result.sourceLangId,
        )
        try {
            val translations = JsonConfig.translateBatch(text, sourceLang, result.targetLang, context)
            return translations.map { t -> GroupTranslation(currentLangs.convertVariant(t.text), null, t.backend.displayName()) }
        } finally {
            // Runs even when the batch throws, resyncing the cache key for the stored pair rather
            // than the pair used here.
            syncCache()
        }
    }

    /**
     * Reports the outcome's kind for every call. The result is never cached.
     */
    suspend fun translateText(text: String, langs: LookupArgs2): GroupTranslation {
        val result = translateOnline(text, langs)
        statusReporter.transform(result.kind)
        return GroupTranslation(langs.convertVariant(result.text), result.note, result.backendDisplayName)
    }

    /** The camera session's name for [peekCached]. */
    fun cachedTranslations(texts: List<String>, provided: KeyedValueSet?, overrideSource: Category2?): List<GroupTranslation?> =
        peekCached(texts, provided, overrideSource)

    /** The camera session's name for [translateAll], with the read's translations as [trace]. */
    suspend fun translate(texts: List<String>, source: Category2? = null, trace: KeyedValueSet? = null): List<GroupTranslation> =
        translateAll(texts, source, trace)

    /** The language pair a single text is translated with; [overrideSource] replaces the stored source. */
    fun resolveTarget(overrideSource: Category2?): LookupArgs2 = currentLangPair(overrideSource)

    /** The image import's name for [resolveTarget]. */
    fun resolveEngine(overrideSource: Category2?): LookupArgs2 = currentLangPair(overrideSource)

    /** The image import's name for [translateText]. */
    suspend fun translate(text: String, langs: LookupArgs2): GroupTranslation = translateText(text, langs)
}
