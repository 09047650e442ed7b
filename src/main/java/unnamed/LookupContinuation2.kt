/*
 * Adds a looked-up word to Anki as a suspendable block. A private constructor keeps both call
 * shapes in one set of fields: each public constructor fixes kind and puts differently typed
 * values into targetLang, payload and result. invoke casts those fields back according to kind
 * before it calls addToAnki.
 */
package unnamed

import android.content.Context

import com.lorvirix.model.DictionaryEntry
import com.lorvirix.model.FrequencyTag
import com.lorvirix.model.HeadwordDisplay
import com.lorvirix.model.TranslationResult
import com.lorvirix.model.headwordDisplay
import com.lorvirix.model.selectHeadword

/**
 * Adds a dictionary entry to Anki. Kind 0 works out the headword display from the entry itself;
 * kind 1 is handed a ready display and translation snapshot.
 */
internal class LookupContinuation2 private constructor(
    private val kind: Int,
    private val context: Context,
    private val word: String,
    private val reading: String,
    private val sourceLang: String,
    private val entry: DictionaryEntry?,
    private val sentences: List<*>,
    private val tags: String,
    // A String for kind 0, a HeadwordDisplay for kind 1
    private val targetLang: Any?,
    // A String for kind 0, a TranslationSnapshot for kind 1
    private val payload: Any?,
    private val settings: PlaySettings2,
    private val pitchAccent: String,
    private val extra: ActionHandler,
    // A TranslationResult for kind 0, CardExtras for kind 1
    private val result: Any?,
    private val scope: AnkiScope
) : suspend () -> Any? {

    /**
     * Kind 0 form; entry and result may both be null, which invoke covers with zero and empty
     * defaults.
     */
    constructor(
        entry: DictionaryEntry?,
        word: String,
        reading: String,
        context: Context,
        sourceLang: String,
        sentences: List<*>,
        tags: String,
        pitchAccent: String,
        targetLang: String,
        settings: PlaySettings2,
        payload: String,
        extra: ActionHandler,
        result: TranslationResult?,
        scope: AnkiScope
    ) : this(0, context, word, reading, sourceLang, entry, sentences, tags, targetLang, payload, settings, pitchAccent, extra, result, scope)

    /**
     * Kind 1 form; entry is non-null here, which is what lets the entry!! in invoke hold.
     */
    constructor(
        context: Context,
        word: String,
        reading: String,
        sourceLang: String,
        entry: DictionaryEntry,
        sentences: List<*>,
        tags: String,
        display: HeadwordDisplay,
        snapshot: TranslationSnapshot,
        settings: PlaySettings2,
        pitchAccent: String,
        extra: ActionHandler,
        extras: CardExtras,
        scope: AnkiScope
    ) : this(1, context, word, reading, sourceLang, entry, sentences, tags, display, snapshot, settings, pitchAccent, extra, extras, scope)

    override suspend fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                // selectHeadword gets word for two arguments; with no entry, head stays null.
                val head = this.entry?.let { e ->
                    headwordDisplay(e, selectHeadword(e, word, word, reading), word)
                }
                // A null entry gives freqScore 0 and empty pitch and frequency lists, so the card
                // is still added without them.
                val freqScore = entry?.freqScore ?: 0
                val pitch: List<Int> = head?.pitch ?: emptyList()
                val frequencies: List<FrequencyTag> = head?.frequencies ?: emptyList()
                // The cast fits only because kind 0 stores a TranslationResult or null in result.
                val pending = (result as TranslationResult?)?.pendingTranslation
                return context.addToAnki(
                    word, reading, sourceLang, entry,
                    sentences, tags, freqScore,
                    pitch,
                    frequencies,
                    pitchAccent, targetLang as String, settings, payload as String,
                    extra, pending,
                    scope = scope
                )
            }
            else -> {
                // These casts match the types the kind 1 constructor stores; any other type would
                // throw ClassCastException.
                val head = targetLang as HeadwordDisplay
                val snapshot = payload as TranslationSnapshot
                val entry = entry!!
                // After frequencies the arguments run in a different order from the kind 0 call,
                // and extras plus a positional scope follow; keep each call matched to the
                // addToAnki parameters it binds to.
                return context.addToAnki(
                    word, reading, sourceLang, entry,
                    sentences, tags, entry.freqScore,
                    head.pitch,
                    head.frequencies,
                    snapshot.original, snapshot.translated, settings, pitchAccent,
                    extra, snapshot.pendingTranslation, result as CardExtras,
                    scope
                )
            }
        }
    }
}
