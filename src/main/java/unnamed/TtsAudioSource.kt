/*
 * Offers text-to-speech as an audio source with id "tts", where a candidate's key names the voice.
 * The candidate list holds one default entry plus one entry per voice the speech engine reports
 * for the request's language. The key "__default__" means no specific voice: it becomes a null
 * voice name both when synthesizing to a file and when speaking directly. Both paths speak the
 * text chosen by ttsSpokenText.
 */
package unnamed

import android.content.Context
import com.lorvirix.R

internal object TtsAudioSource : AudioSource {
    override val id: String
        get() = "tts"

    /**
     * Uses the voice saved for the request's language; with none saved, the key becomes
     * "__default__" and the locator is null.
     */
    override suspend fun resolveVoice(context: Context, request: ModelRequest): AudioCandidate {
        // The voice saved for the request's language, if any.
        val voiceName = AppPreferences(context).ttsVoiceFor(request.normalizedLanguage)
        return AudioCandidate(
            sourceId = "tts",
            key = voiceName ?: "__default__",
            title = ResourceText(R.string.audio_source_tts_name),
            locator = voiceName,
        )
    }

    override fun isSupported(context: Context): Boolean = true

    override fun displayName(context: Context): String =
        context.getString(R.string.audio_source_tts_name)

    override suspend fun candidates(context: Context, request: ModelRequest): List<AudioCandidate> {
        val voices = SpeechEngineHelper.getVoicesForLocale(context, request.normalizedLanguage)
        // Sized for the default entry plus every reported voice.
        val candidates = ArrayList<AudioCandidate>(voices.size + 1)

        candidates += AudioCandidate(
            sourceId = id,
            key = "__default__",
            title = ResourceText(R.string.tts_voice_default),
        )
        // Each description is built from the whole voice list and the voice's index, and the
        // voices keep the engine's order after the default.
        candidates += voices.mapIndexed { index, voice ->
            val description = HyMt2ModelSupport.voiceDescription(context, voices, index)
            AudioCandidate(
                sourceId = id,
                key = voice.name,
                title = TextValue(description.title),
                subtitle = TextValue(description.subtitle),
            )
        }
        return candidates
    }

    override val isDownloadable: Boolean = false

    override suspend fun fetchAudioFile(
        context: Context,
        candidate: AudioCandidate,
        request: ModelRequest,
    ): AudioHandle? {
        val text = ttsSpokenText(context, request)
        // The default key becomes a null voice name, so no voice is named to the engine.
        val voiceName = candidate.key.takeIf { it != "__default__" }
        return SpeechEngineHelper.synthesizeToFile(
            context = context,
            text = text,
            lang = request.normalizedLanguage,
            voiceName = voiceName,
        )
    }

    override suspend fun fetchAudio(
        context: Context,
        candidate: AudioCandidate,
        request: ModelRequest,
        preferPlayer: Boolean,
        isCurrent: (() -> Boolean)?,
    ): TtsLoadResult {
        val text = ttsSpokenText(context, request)
        val voiceName = candidate.key.takeIf { it != "__default__" }
        // Maps the engine's outcome: secondary marker is success, ErrorOutcome carries its reason
        // into a failure, primary marker is unavailable, and any other value throws.
        return when (
            val result = SpeechEngineHelper.speak(
                context = context,
                text = text,
                lang = request.normalizedLanguage,
                preferPlayer = preferPlayer,
                isCurrent = isCurrent,
                voiceName = voiceName,
            )
        ) {
            EmptyMarker.secondary -> SpeechSuccess
            is ErrorOutcome -> SpeechFailure(result.reason)
            EmptyMarker.primary -> SpeechUnavailable
            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun engineLabel(context: Context): String =
        SpeechEngineHelper.getEngineLabel(context)

    override suspend fun resolveVoiceName(
        context: Context,
        source: ExplicitSource,
        language: Language,
    ): String {
        // The default key gets the localized default label without querying the engine's voices.
        if (source.key == "__default__") return context.getString(R.string.tts_voice_default)
        val available = SpeechEngineHelper.getVoicesForLocale(context, language)
        // The display name is looked up among the voices currently available for that language.
        return HyMt2ModelSupport.voiceDisplayName(context, available, source.key)
    }

    internal suspend fun ttsSpokenText(context: Context, request: ModelRequest): String =
        when (request.kind) {
            // A single word is spoken as the value chosen from the text and its fallback for the
            // language.
            SpeechUnit.WORD ->
                ValueFallbacks.chooseValue(request.normalizedLanguage, request.text, request.fallback)
            SpeechUnit.SENTENCE -> {
                // A sentence is passed, with the request's extra data, through the engine
                // registered for its language.
                val engine = LanguageEngineRegistry.getEngine(context, request.normalizedLanguage)
                engine.resolve(request.text, request.extra)
            }
        }
}
