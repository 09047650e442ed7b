package unnamed

import android.content.Context
import android.text.TextUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The screenshot a card shows, by its file path. */
class ReadingSource(val path: String)

/** No sentence-audio pick: the card takes the default audio. */
val DefaultCardOptions: Translation get() = Translation.NONE

/** A word card: the word, its definition and the screenshot and audio choices. */
internal data class WordCardRequest(
    val word: String,
    val reading: String?,
    val gloss: String,
    val position: Int,
    val wordGroups: List<List<String>>,
    val readingGroups: List<List<String>>,
    val language: Language,
    val readingSource: ReadingSource?,
    val wordAudioEnabled: Boolean,
    val wordAudio: String,
    val audioSelection: Translation,
    val definition: WordCardDefinition,
    val audioCredit: String,
    val partOfSpeech: String,
    val notes: String,
)

/** A sentence card: the sentence, its translation, its words and the screenshot and audio choices. */
data class SearchRequest(
    val sentence: String,
    val translation: String,
    val words: List<WordEntry3>,
    val selectedWords: Set<String>,
    val language: Language?,
    val readingSource: ReadingSource?,
    val sentenceAudioEnabled: Boolean,
    val sentenceAudio: String,
    val wordAudioWords: Set<String>,
    val audioSelection: Translation,
    val wordSelections: Map<String, Any?>,
    val notes: String,
    val readingOverride: ReadingOverride?,
)

/** Builds the fields of word and sentence cards and sends them through [ErrorMapper.sendNote]. */
object TextLookupUtils {

    /**
     * A sense's raw structured content (the glossary row of [word] / [reading] in [language]) as
     * the HTML a card field shows; null when nothing renders.
     */
    @JvmStatic
    fun formatParsedEntries(raw: String, word: String?, reading: String?, language: Category2?): String? =
        ReadingFormatter.format(raw, "").takeIf { it.isNotBlank() }

    /** The review sheet's card: its sentence with the marked words (separated by spaces) as targets, and its screenshot. */
    @JvmStatic
    fun fromRequestState(sentence: String, word: String, notes: String, translation: String = "", screenshot: String? = null): SearchRequest =
        SearchRequest(sentence, translation, emptyList(), word.split(" ").filter { it.isNotBlank() }.toSet(), null, screenshot?.let(::ReadingSource), true, "", emptySet(), DefaultCardOptions, emptyMap(), notes, null)

    internal suspend fun buildWordCard(context: Context, request: WordCardRequest, uiLanguage: String, callback: ContextActionCoroutine?, selectionCallback: ContextActionCoroutine?): Result {
        val word = TextUtils.htmlEncode(request.word)
        val reading = TextUtils.htmlEncode(request.reading.orEmpty())
        val definition = TextUtils.htmlEncode(request.definition.fallback.ifBlank { request.gloss })
        val pitch = request.position.toString()
        val build = { picture: Any?, audio: Any?, simplified: Boolean ->
            FieldContent(word, word, reading, word, word, definition, "", TextUtils.htmlEncode(request.gloss), picture as String? ?: "", "", audio as String? ?: "", pitch, request.partOfSpeech, "", request.notes, "", "", "", "", "", "", "", "", "")
        }
        val defaultFields = Computable<Any?, Any?, Any?, Any?, Any?> { picture, audio, _, simplified ->
            val c = build(picture, audio, simplified as Boolean)
            object : MapConvertible {
                override fun toMap(): Map<String, String> = mapOf(
                    "Expression" to c.expression, "Reading" to c.expressionReading, "PitchPosition" to c.pitchAccent,
                    "PartOfSpeech" to c.partOfSpeech, "Definition" to c.definition, "Picture" to c.picture,
                    "WordAudio" to c.wordAudio, "AudioCredit" to request.audioCredit, "Notes" to c.notes,
                )
            }
        }
        val cardContent = Computable<Any?, Any?, Any?, Any?, Any?> { picture, audio, _, simplified -> build(picture, audio, simplified as Boolean) }
        val audioPath = request.wordAudio.takeIf { request.wordAudioEnabled && it.isNotEmpty() }
        return ErrorMapper.sendNote(context, AnkiDeckApi(context).getDeckId(), ResultData.WORD, request.readingSource?.path, request.readingSource != null, audioPath, defaultFields, cardContent, emptyMap(), callback?.asConfirm(), true, selectionCallback?.asConfirm())
    }

    @JvmStatic
    suspend fun performLookup(context: Context, request: SearchRequest, uiLanguage: String, callback: ContextActionCoroutine?, selectionCallback: ContextActionCoroutine?): Result =
        sendSentence(context, request, callback, selectionCallback)

    /** The review sheet's send; [timestamp] is when the send button was pressed. */
    @JvmStatic
    suspend fun performLookup(context: Context, request: SearchRequest, timestamp: Long, callback: ContextActionCoroutine?, selectionCallback: ContextActionCoroutine?): Result =
        sendSentence(context, request, callback, selectionCallback)

    private suspend fun sendSentence(context: Context, request: SearchRequest, callback: ContextActionCoroutine?, selectionCallback: ContextActionCoroutine?): Result {
        val sentence = TextUtils.htmlEncode(request.sentence)
        val translation = TextUtils.htmlEncode(request.translation)
        val selected = request.words.filter { it.word in request.selectedWords }
        val targetWord = TextUtils.htmlEncode(selected.joinToString(" ") { it.word }.ifEmpty { request.selectedWords.joinToString(" ") })
        val wordsTable = request.words.joinToString("<br>") { TextUtils.htmlEncode(if (it.reading.isNullOrEmpty()) "${it.word}: ${it.meaning}" else "${it.word} [${it.reading}]: ${it.meaning}") }
        val notes = TextUtils.htmlEncode(request.notes)
        val build = { picture: Any?, audio: Any?, media: Map<*, *> ->
            val wordAudio = request.wordAudioWords.mapNotNull { media[it] as String? }.joinToString("")
            FieldContent(sentence, sentence, "", targetWord, targetWord, selected.joinToString("<br>") { TextUtils.htmlEncode(it.meaning) }, translation, "", picture as String? ?: "", audio as String? ?: "", wordAudio, "", "", "", notes, "", "", "", "", "", "", "", "", "")
        }
        val defaultFields = Computable<Any?, Any?, Any?, Any?, Any?> { picture, audio, _, _ ->
            Sentence(sentence, sentence, translation, targetWord, wordsTable, picture as String? ?: "", audio as String? ?: "", "", notes)
        }
        val cardContent = Computable<Any?, Any?, Any?, Any?, Any?> { picture, audio, media, _ -> build(picture, audio, media as Map<*, *>) }
        val audioPath = request.sentenceAudio.takeIf { request.sentenceAudioEnabled && it.isNotEmpty() }
        return ErrorMapper.sendNote(context, AnkiDeckApi(context).getDeckId(), ResultData.SENTENCE, request.readingSource?.path, request.readingSource != null, audioPath, defaultFields, cardContent, request.wordSelections.filterKeys { it in request.wordAudioWords }, callback?.asConfirm(), true, selectionCallback?.asConfirm())
    }
}

/** The callback's answer as the suspend confirm [ErrorMapper.sendNote] runs. */
private fun ContextActionCoroutine.asConfirm(): Transformer<Any?, Any?> =
    Transformer<Any?, Any?> { cont ->
        @Suppress("UNCHECKED_CAST")
        (suspend { run() }).startCoroutineUninterceptedOrReturn(cont as Continuation<Any?>)
    }
