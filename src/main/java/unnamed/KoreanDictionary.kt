package unnamed

import android.content.Context
import com.lorvirix.model.DictionaryResponse
import java.text.Normalizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.shineware.nlp.komoran.constant.DEFAULT_MODEL
import kr.co.shineware.nlp.komoran.core.Komoran
import kr.co.shineware.nlp.komoran.model.Token
import kotlin.Unit as UnitResult

/**
 * Korean dictionary backend. Uses KOMORAN for morphological analysis
 * and a local SQLite dictionary.
 */
class KoreanDictionary(
    @JvmField val context: Context,
) : TextSegmenter {

    override val settings = LanguageProfiles.forLanguage(Category2.KO)

    private val localDb = DatabaseFactory.create(context, Category2.KO)

    private val tokenizer = MultiTypeHolder(
        context,
        modelType = Category2.KO.f(),
        poolSize = 12,
        enableLenientLookup = false
    )

    /** KOMORAN analyzer, built on first use. */
    @JvmField internal val lazyState = FilterFlag { Komoran(DEFAULT_MODEL.LIGHT) }

    @JvmField internal val lock = Any()

    override suspend fun loadDictionary() : Any? {
        if (!ContextChecks.isAvailable(context, Category2.KO))
            return Unavailable
        // Warm up KOMORAN tokenizer
        val warm = withContext(Dispatchers.IO) { runCatching { lazyState.value } }
        if (warm.isFailure) {
            return WarmUpFailure("KOMORAN warm-up failed: ${warm.exceptionOrNull()?.message ?: "unknown"}")
        }
        // Open the SQLite dictionary
        val opened = localDb.open()
        // The database is opened only after the warm-up succeeds.
        if (opened == null) {
            return OpenFailure("KO dict.sqlite failed to open")
        }
        return UnitResult
    }

    /** The words of [text] with their places in it, as AppBackgroundJob case 12 splits them. */
    override suspend fun fetchEntries(text: String): Any? =
        withContext(Dispatchers.Default, AppBackgroundJob(text, this, null, 12) as suspend CoroutineScope.() -> Any?)

    /** The dictionary forms of the content words of [text]. */
    suspend fun lemmas(text: String): Any =
        withContext(Dispatchers.Default) {
            // Analysis on the one shared analyzer runs under the lock, so concurrent calls take
            // turns.
            val tokens = synchronized(lock) { lazyState.value.analyze(text).tokenList }
            tokens.mapIndexedNotNull { index, token ->
                if (!isContentPos(token.pos)) return@mapIndexedNotNull null
                // The end offset of this token is passed so that only a suffix token starting
                // exactly where the noun ends is joined to it.
                val suffix = findVerbSuffix(token.pos, tokens.getOrNull(index + 1), token.endIndex)
                // A joined result is noun + suffix + the dictionary-form ending. The suffix token
                // is not a content tag, so it is never emitted on its own.
                if (suffix != null) "${token.morph}$suffix\uB2E4" else appendDaSuffix(token.morph, token.pos)
            }
        }

    override suspend fun readCache(input: String, maxLen: Int): List<TokenSpan> {
        // NFC turns decomposed jamo input into the same precomposed text used as the lookup key.
        val nfc = Normalizer.normalize(input, Normalizer.Form.NFC)
        val words = localDb.readWords(nfc, maxLen)
        return words.map { TokenSpan(8, it, it, null) }
    }

    override suspend fun lookup(text: String, segmentWithReadings: String): DictionaryResponse? {
        val nfc = Normalizer.normalize(text, Normalizer.Form.NFC)
        // An inflected word (읽었다) is looked up under its dictionary form (읽다); a text of several words is none.
        val raw = localDb.fetch(nfc) ?: (lemmas(nfc) as List<*>).singleOrNull()?.let { localDb.fetch(it as String) }
        return tokenizer.enrichWithLookups(raw, nfc, null, emptyList(), emptySet())
    }

    override fun close() {
        localDb.close()
    }

    /**
     * Appends "다" to stems tagged VV, VA, VX, VCP or VCN to get the
     * dictionary form; other forms are returned unchanged.
     */
    private fun appendDaSuffix(form: String, pos: String): String {
        return when (pos) {
            "VV", "VA", "VX", "VCP", "VCN" -> "${form}다"
            else -> form
        }
    }

    // ── Token classification helpers ────────────────────────

    /** Whether a KOMORAN POS tag marks a content word. */
    private fun isContentPos(pos: String): Boolean = when (pos) {
        "IC",
        "MM",
        "NP",
        "NR",
        "VA",
        "VV",
        "VX",
        "MAG",
        "MAJ",
        "NNB",
        "NNG",
        "NNP",
        "VCN",
        "VCP" -> true
        else -> false
    }

    /**
     * Check if an NNG/NNP token is followed by a 하/되 suffix token
     * (XSV/XSA) whose beginIndex equals [beginIndex].
     */
    private fun findVerbSuffix(pos: String, token: Token?, beginIndex: Int): String? {
        if (pos != "NNG" && pos != "NNP") return null
        val next = token ?: return null
        // Tokens that are not directly adjacent, such as those with a gap or overlap, are not
        // treated as a derived verb.
        if (next.beginIndex != beginIndex) return null
        when (next.pos) {
            "XSV", "XSA" -> {}
            else -> return null
        }
        val suffix = next.morph ?: return null
        return if (suffix == "\uD558" || suffix == "\uB418") suffix else null
    }

    companion object {
        @JvmStatic
        fun isContentPos(dictionary: KoreanDictionary, pos: String): Boolean = dictionary.isContentPos(pos)

        @JvmStatic
        fun findVerbSuffix(dictionary: KoreanDictionary, pos: String, token: Token?, beginIndex: Int): String? =
            dictionary.findVerbSuffix(pos, token, beginIndex)

        @JvmStatic
        fun appendDaSuffix(dictionary: KoreanDictionary, form: String, pos: String): String = dictionary.appendDaSuffix(form, pos)
    }
}
