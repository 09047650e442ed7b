package unnamed

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import java.io.File
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The device's text-to-speech engine, started once and shared: voices per language, speaking a
 * text, and writing a text to a file for a card.
 */
object SpeechEngineHelper {
    /** Utterances handed to the engine and not yet finished, by utterance id. */
    @JvmField
    val pendingCallbacks = HashMap<String, PendingUtterance>()

    private val startLock = Mutex()

    @Volatile
    private var engine: TextToSpeech? = null

    /** The started engine, or null when the device has none or it fails to start. */
    suspend fun initEngine(context: Context): TextToSpeech? = startLock.withLock {
        engine?.let { return@withLock it }
        val signal = CompletableSignal()
        // The engine holds the application context, never a shorter-lived one.
        val tts = withContext(Dispatchers.Main) {
            TextToSpeech(context.applicationContext) { status -> signal.complete(status == TextToSpeech.SUCCESS) }
        }
        if (signal.deferred.await() != true) {
            tts.shutdown()
            return@withLock null
        }
        tts.setOnUtteranceProgressListener(TtsProgressListener())
        engine = tts
        tts
    }

    suspend fun isEngineAvailable(context: Context): Boolean = initEngine(context) != null

    /** The engine's voices for a language code that need no download, sorted by name. */
    suspend fun getVoicesForLocale(context: Context, lang: String): List<Voice> {
        val tts = initEngine(context) ?: return emptyList()
        val language = Locale.forLanguageTag(lang).language
        val voices = withContext(Dispatchers.Main) { tts.voices } ?: return emptyList()
        return voices
            .filter { it.locale.language == language && !it.features.contains(TextToSpeech.Engine.KEY_FEATURE_NOT_INSTALLED) }
            .sortedBy { it.name }
    }

    suspend fun getVoicesForLocale(context: Context, language: Category2): List<Voice> =
        getVoicesForLocale(context, language.code)

    /** The engine's label as the system lists it, or its package name. */
    suspend fun getEngineLabel(context: Context): String {
        val tts = initEngine(context) ?: return ""
        val name = tts.defaultEngine ?: return ""
        return tts.engines.firstOrNull { it.name == name }?.label ?: name
    }

    /**
     * Speaks text in lang with the named voice (or the language's default). Gives
     * EmptyMarker.secondary when the utterance has ended, spoken or not (TtsProgressListener ends a
     * failed and a stopped one alike, and TtsAudioSource's results have none for a failed speak),
     * EmptyMarker.primary when there is no engine, and ErrorOutcome with the engine's label (null
     * when it has none) when the language is not available.
     */
    suspend fun speak(
        context: Context,
        text: String,
        lang: Category2,
        preferPlayer: Boolean,
        isCurrent: (() -> Boolean)?,
        voiceName: String?,
    ): Any {
        val tts = initEngine(context) ?: return EmptyMarker.primary
        if (isCurrent != null && !isCurrent()) return EmptyMarker.secondary
        if (!prepare(tts, context, lang.code, voiceName)) return ErrorOutcome(getEngineLabel(context).ifEmpty { null })
        val signal = CompletableSignal()
        val id = UUID.randomUUID().toString()
        synchronized(pendingCallbacks) { pendingCallbacks[id] = PendingUtterance(signal, null) }
        val queued = withContext(Dispatchers.Main) { tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, id) }
        if (queued != TextToSpeech.SUCCESS) {
            synchronized(pendingCallbacks) { pendingCallbacks.remove(id) }
            return EmptyMarker.secondary
        }
        signal.deferred.await()
        return EmptyMarker.secondary
    }

    /** Writes text spoken in lang to a WAV file in the cache, or null when that fails. */
    suspend fun synthesizeToFile(context: Context, text: String, lang: Category2, voiceName: String?): AudioHandle? {
        val tts = initEngine(context) ?: return null
        if (!prepare(tts, context, lang.code, voiceName)) return null
        val dir = File(context.cacheDir, "tts").apply { mkdirs() }
        val file = File(dir, UUID.randomUUID().toString() + ".wav")
        val signal = CompletableSignal()
        val id = file.name
        synchronized(pendingCallbacks) { pendingCallbacks[id] = PendingUtterance(signal, null) }
        val queued = withContext(Dispatchers.Main) { tts.synthesizeToFile(text, null, file, id) }
        if (queued != TextToSpeech.SUCCESS) {
            synchronized(pendingCallbacks) { pendingCallbacks.remove(id) }
            return null
        }
        if (signal.deferred.await() != true || file.length() == 0L) {
            file.delete()
            return null
        }
        return AudioHandle(file)
    }

    /** Stops what the engine is saying; the utterance ends as not finished. */
    @JvmStatic
    fun stopSpeaking() {
        engine?.stop()
    }

    @JvmStatic
    fun stopSpeech() = stopSpeaking()

    /** Sets language, voice and the saved speed; false when the language is not available. */
    private suspend fun prepare(tts: TextToSpeech, context: Context, lang: String, voiceName: String?): Boolean =
        withContext(Dispatchers.Main) {
            val locale = Locale.forLanguageTag(lang)
            val result = tts.setLanguage(locale)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                return@withContext false
            }
            if (voiceName != null) {
                tts.voices?.firstOrNull { it.name == voiceName }?.let { tts.voice = it }
            }
            tts.setSpeechRate(AnkiDeckApi(context).speed ?: 1.0f)
            true
        }
}
