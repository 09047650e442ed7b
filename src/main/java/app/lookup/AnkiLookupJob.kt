package app.lookup

import app.dictionary2.JishoWord
import com.lorvirix.LorviRixAccessibilityService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import unnamed.AnkiDeckApi
import unnamed.Stage

/**
 * The lookup panel's Anki button for a sentence with no translation in [cache]: the sentence is translated through the
 * app's services (and kept in the cache), then the word goes to Anki with it (the engine's review intent).
 */
class AnkiLookupJob(
    private val sentence: String,
    private val engine: DragLookupEngine,
    private val cache: TranslationCache,
    private val service: LorviRixAccessibilityService,
    private val term: String,
    private val reading: String,
    private val partsOfSpeech: String,
    private val definitions: String,
    private val word: JishoWord,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        val translation = Stage("ja", AnkiDeckApi(service).targetLanguageCode()).translate(sentence)
        TranslationCache.originalText = sentence
        TranslationCache.translatedText = translation
        service.startActivity(engine.buildReviewIntent(service, term, reading, partsOfSpeech, definitions, word.entryId,
            sentence, translation))
    }
}
