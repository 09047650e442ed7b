/*
 * Sends words and sentences to Anki as cards and reports how each send ended. `addToAnki` picks a
 * word or sentence card from the sentence and a stored setting; sentence cards go through
 * `resolveAndSend`, which fills in a missing translation via `fetchTranslationOrNull` and
 * `fetchTranslation` and reuses a lookup plan only when it fits the sentence. `launchOneTapAdd`
 * runs a send in the object's own `scope` and its follow-up in a lifecycle scope, then hands the
 * outcome to `OverlayContinuation`. `showResultToast` turns a result into a toast.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.lorvirix.CaptureService
import com.lorvirix.R
import com.lorvirix.model.DictionaryEntry
import com.lorvirix.model.PendingTranslation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.CommonHelpers.logWarning

object AnkiDispatch {
/**
 * Built from its own new job on the main dispatcher, so work started here is not tied to any
 * screen's lifecycle.
 */
@JvmField val scope = ScopeFactory.create(DispatcherHolder.newJob() + ScopeConfig.mainDispatcher)

/**
 * The `when` lists both entries of `ResultData`, so adding an entry makes this stop compiling
 * until it is mapped.
 */
@JvmStatic
fun getSuccessMessageRes(mode: ResultData): Int = when (mode) {
    ResultData.WORD -> R.string.anki_added_word_success
    ResultData.SENTENCE -> R.string.anki_added_sentence_success
}

/**
 * Throws `IllegalStateException` when `CaptureService.instance` is null. A capture translation
 * joins its results' texts with blank lines, takes the first backend name that is not null, and
 * throws if the joined text is blank. Otherwise the sentence is translated with the translator's
 * current language pair.
 */
@JvmStatic
suspend fun fetchTranslation(translation: PendingTranslation?, sentence: String): TranslationOutcome = (CaptureService.instance ?: error("CaptureService unavailable")).let { svc ->
    if (translation != null && translation.isCapture) {
        val results = svc.recordTranslationHistory(translation)
        val joined = results.joinToString("\n\n") { it.text }
        if (!joined.isBlank()) TranslationOutcome(joined, results.mapNotNull { it.backendDisplayName }.firstOrNull())
        else error("deferred completion produced no translation")
    } else {
        val translator = svc.translator
        val result = translator.translateText(sentence, translator.currentLangPair(null))
        TranslationOutcome(result.text, result.backendDisplayName)
    }
}

@JvmStatic
fun launchOneTapAdd(
    owner: ComponentOwner, context: Context,
    send: suspend () -> Any?,
    onSuccess: () -> Unit,
    onFailure: () -> Unit,
    afterSend: suspend () -> Any?,
) {
    // Starting `send` in the object's `scope` keeps it running even if the lifecycle scope below
    // is cancelled; only the wait and `afterSend` belong to that lifecycle.
    val deferred = scope.async { send() }

    val lifecycleOwner = owner.viewModelOwner
    LifecycleScopes.scopeOf(lifecycleOwner).launch {
        deferred.await()
        afterSend()
    }.invokeOnCompletion { cause -> OverlayContinuation(deferred, context, onSuccess, onFailure, 0).invoke(cause) }
}

internal fun showResultToast(context: Context, result: Result, mode: ResultData) {
    when (result) {
        is SuccessResult -> {
            // A message the result itself supplies wins; otherwise the mode's default text is
            // shown.
            val messageRes = result.getAddedMessageRes()
            Toast.makeText(context, messageRes ?: getSuccessMessageRes(mode), Toast.LENGTH_SHORT).show()
        }
        is FailedResult2 -> {
            // Prefers the result's own text and falls back to its string resource; failures stay
            // on screen longer than successes.
            val message = result.message ?: context.getString(result.messageRes)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
        is DetailState -> {}
        is IdleState -> {}
    }
}

suspend fun addToAnki(
    context: Context,
    word: String,
    reading: String?,
    gloss: String,
    entry: DictionaryEntry,
    senses: List<DictionaryEntry>,
    definition: String,
    position: Int,
    wordGroups: List<List<String>>,
    readingGroups: List<List<String>>,
    sentence: String?,
    sentenceTranslation: String?,
    lookupPlan: LookupPlan?,
    readingText: String?,
    language: Language,
    translation: PendingTranslation? = null,
    dictionaryOutcome: DictionaryOutcome?,
    actionHandler: ActionHandler?,
): Pair<Any?, ResultData> {
    // A word card is chosen when there is no sentence, when the sentence matches the word once
    // delimiters are removed, or when the "anki_default_card_mode" setting (default SENTENCE) is
    // WORD. Otherwise a sentence card is built.
    val mode = if (sentence == null || sentence.removeDelimiters() == word.removeDelimiters() || AnkiDeckApi(context).getCardMode("anki_default_card_mode", ResultData.entries, ResultData.SENTENCE) == ResultData.WORD) ResultData.WORD else ResultData.SENTENCE
    if (mode == ResultData.WORD) {
        val settings = AnkiDeckApi(context)
        val readingSource = readingText?.let { ReadingSource(it) }
        val wordAudioEnabled = settings.prefs.getBoolean("anki_word_audio_enabled", true)
        val definitionCard = WordCardDefinition(definition, entry, senses, dictionaryOutcome, settings.targetLanguage())
        // Several fields of the request are left as empty strings.
        val result = TextLookupUtils.buildWordCard(context, WordCardRequest(word, reading, gloss, position, wordGroups, readingGroups, language, readingSource, wordAudioEnabled, "", DefaultCardOptions, definitionCard, "", "", ""), settings.uiLanguage(), null, null)
        return Pair(result, mode)
    } else {
        // `sentence` cannot be null here, because a null sentence already selected WORD.
        val result = resolveAndSend(context, sentence!!, sentenceTranslation, lookupPlan, readingText, language, word, translation, actionHandler)
        return Pair(result, mode)
    }
}

@JvmStatic
suspend fun addToAnkiWithDefaults(
    context: Context,
    word: String,
    reading: String?,
    gloss: String,
    entry: DictionaryEntry,
    senses: List<DictionaryEntry>,
    definition: String,
    position: Int,
    wordGroups: List<List<String>>,
    readingGroups: List<List<String>>,
    sentence: String?,
    sentenceTranslation: String?,
    lookupPlan: LookupPlan?,
    readingText: String?,
    language: Language,
    translation: PendingTranslation? = null,
    actionHandler: ActionHandler?,
) = addToAnki(context, word, reading, gloss, entry, senses, definition, position, wordGroups, readingGroups, sentence, sentenceTranslation, lookupPlan, readingText, language, translation, dictionaryOutcome = null, actionHandler = actionHandler)

@JvmStatic
suspend fun fetchTranslationOrNull(translation: PendingTranslation?, sentence: String): TranslationOutcome? =
    if (translation != null && translation.isCapture) {
        // Cancellation is rethrown so coroutine cancellation still propagates; any other failure
        // is logged and gives null.
        try { fetchTranslation(translation, sentence) }
        catch (e: CancellationException) { throw e }
        catch (e: Exception) { logWarning("deferred Anki translation failed: ", e.message, "AnkiOneTapDispatch"); null }
    } else SentenceCache.translateSentence(sentence) { fetchTranslation(translation, it) }

/**
 * Sends the sentence card of a result: the sentence with its translation (fetched when blank) and
 * its looked-up words (the plan's when it fits the sentence). Gives the result with the card mode,
 * as [addToAnki] does.
 */
@JvmStatic
suspend fun sendSentenceCard(
    context: Context, sentence: String, sentenceTranslation: String?, lookupPlan: LookupPlan?, language: Language, translation: PendingTranslation?,
): Pair<Any?, ResultData> = Pair(resolveAndSend(context, sentence, sentenceTranslation, lookupPlan, null, language, null, translation, null), ResultData.SENTENCE)

private suspend fun resolveAndSend(
    context: Context, sentence: String, sentenceTranslation: String?, lookupPlan: LookupPlan?, readingText: String?, language: Language, word: String?, translation: PendingTranslation?, actionHandler: ActionHandler?,
): Any? {
    val settings = AnkiDeckApi(context)
    // A non-blank given translation is used as is; otherwise one is fetched, and an empty string
    // is used if none comes back.
    val translationText = sentenceTranslation?.takeIf { !it.isBlank() } ?: fetchTranslationOrNull(translation, sentence)?.text.orEmpty()
    // The given plan is reused only if it has words and its reading match is for exactly this
    // sentence and `isUsable`; otherwise the words are looked up again.
    val plan = lookupPlan?.takeIf { it.words.isNotEmpty() && it.readingMatch?.takeIf { match -> match.sentence == sentence }?.takeIf(ReadingMatch::isUsable) != null } ?: SentenceCache.lookUpWords(context, sentence)
    val words = plan.words
    val notes = plan.notes
    val details = plan.details
    val wordEntries = words.map { (key, value) ->
        val (reading, gloss, rank) = value
        val note = notes[key] ?: ""
        val detail = details[key]
        // Missing notes become "", missing details give empty lists and `isCommon` false.
        WordEntry3(key, reading, gloss, rank, note, detail?.pitch ?: emptyList<Any?>(), detail?.frequencies ?: emptyList<Any?>(), detail?.isCommon ?: false, detail?.senses ?: emptyList<Any?>())
    }
    // Needs both a handler and a word; `sendSentenceCard` passes neither, so it never gets a card
    // target.
    val cardTarget = if (actionHandler != null && word != null) lookupCardTarget(context, language, word, actionHandler) else null
    val resolved = applyCardTargetOverride(wordEntries, cardTarget, sentence)
    val resolvedWords = resolved.words
    var audioWords = emptySet<String>()
    // The word gets audio only if it is still among the words after the override.
    if (word != null && resolvedWords.any { it.word == word }) audioWords = setOf(word)
    var wordAudio = audioWords
    // With word audio turned off, only `wordAudio` is emptied; `audioWords` still reaches the
    // request.
    if (!settings.prefs.getBoolean("anki_word_audio_enabled", true)) wordAudio = emptySet()
    val readingSource = readingText?.let { ReadingSource(it) }
    val sentenceAudioEnabled = settings.prefs.getBoolean("anki_sentence_audio_enabled", true)
    val readingOverride = resolved.readingOverride
    val request = SearchRequest(sentence, translationText, resolvedWords, audioWords, language, readingSource, sentenceAudioEnabled, "", wordAudio, DefaultCardOptions, emptyMap(), "", readingOverride)
    val uiLanguage = settings.uiLanguage()
    return TextLookupUtils.performLookup(context, request, uiLanguage, null, null)
}
}

/**
 * A null result makes `showResultToast` use the mode's default message.
 */
private fun SuccessResult.getAddedMessageRes(): Int? = ErrorMapper.getAddedMessageRes(this)
