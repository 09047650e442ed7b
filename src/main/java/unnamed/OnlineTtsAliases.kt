package unnamed

import android.content.Context
import java.io.File

/** A failed request to the online voice service, as the voice source catches it. */
typealias TtsServiceException = HttpException

/** The values of one synthesis request, as the voice source names them. */
typealias ServiceRequest = TtsValues

/** A listed voice's label: the voice source shows it as the candidate's title and keeps it as its locator. */
val OnlineTtsChoice.language: String
    get() = name

/** The title of a voice candidate. */
fun VoiceLanguage(label: String): ResolvableText = TextValue(label)

/** Builds a voice candidate: [id] is its key, [speaker] its title, [language] the voice label kept as locator. */
fun AudioCandidate(sourceId: String, id: String, speaker: ResolvableText, language: String?): AudioCandidate =
    AudioCandidate(sourceId, id, speaker, null, null, language)

/** The part of [code] before [separator]: the primary language subtag, e.g. "zh" of "zh-TW". */
fun languageTag(separator: Char, code: String): String = code.substringBefore(separator)

/** The text the voice service speaks for a request, as the device speech engine would. */
object AudioTextResolver {
    suspend fun forRequest(context: Context, request: AudioRequest): String =
        TtsAudioSource.ttsSpokenText(context, request)
}

/** Plays a clip of the online voice service; a clip that cannot be played is dropped from the cache by [dropFile]. */
object AudioClipWriter {
    suspend fun write(
        file: File,
        dropFile: () -> Any?,
        isAutoplay: Boolean,
        onDone: (() -> Boolean)?,
        volume: Double,
    ): PlaybackResult {
        val result = AudioPlayback.play(file, null, isAutoplay, onDone, volume)
        if (result is NoAudio) dropFile()
        return result
    }
}

/** The speech rate saved for the source language, or null when none is set. */
fun AnkiDeckApi.speechRate(): Float? = speed

/** A color of the context's theme, in the two-argument form. */
fun getThemeColor(context: Context, attr: Int): Int = ThemeUtilsKt.getThemeColor(context, attr)

/** A candidate's voice id, as the voice source reads its key. */
val AudioCandidate.id: String
    get() = key
