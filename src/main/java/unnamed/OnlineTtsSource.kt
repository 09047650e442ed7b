/*
 * Supplies voices and audio from an online TTS service configured through TtsModelRepository
 * settings. Voices are either listed from the service configuration or resolved from the settings
 * for the request's language, and every candidate carries the source id "online_tts". fetchAudio
 * gets a file through fetchAudioFile and synthesizeToFile, which look for a cached file keyed by
 * the built request and only otherwise call the download client and store the returned bytes; the
 * clip is then written on the IO dispatcher. A TtsServiceException becomes a null file and then
 * FailedResult3(true), while a missing configuration throws notConfigured.
 */
package unnamed

import android.content.Context
import androidx.core.util.component1
import androidx.core.util.component2
import com.lorvirix.R
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [AudioSource] for voices offered by the configured online TTS service.
 */
object OnlineTtsSource : AudioSource {

    /**
     * Same value as the sourceId given to candidates and the namespace used for cached files in
     * StorageUploader.
     */
    override val id: String = "online_tts"

    override fun displayName(appContext: Context): String =
        appContext.getString(R.string.audio_source_voice_service_name)

    override val requiresNetwork: Boolean = true

    // Produces the text sent to the service for a request.
    @Volatile
    var forRequestRef: suspend (Context, AudioRequest) -> String = AudioTextResolver::forRequest

    /**
     * Supported exactly when findService returns a service for the current settings.
     */
    override fun isSupported(appContext: Context): Boolean =
        isServiceInstalled(appContext)

    override suspend fun candidates(
        appContext: Context,
        request: AudioRequest,
    ): List<AudioCandidate> {
        // A missing configuration throws rather than yielding an empty list.
        val placement = TtsModelRepository.serviceConfig(TtsModelRepository.settings(appContext))
            ?: throw TtsModelRepository.notConfigured()
        // Each fetched voice becomes one candidate, with both speaker and language taken from
        // voice.language.
        return TtsModelRepository.fetchVoices(placement.third,
            placement.second).map { voice ->
            AudioCandidate(
                sourceId = "online_tts",
                id = voice.id,
                speaker = VoiceLanguage(voice.language),
                language = voice.language,
            )
        }
    }

    override suspend fun resolveVoice(
        appContext: Context,
        request: AudioRequest,
    ): AudioCandidate? {
        // Any result of voiceFor other than a ResolvedVoice, including null, means no voice for
        // this request.
        val placement = TtsModelRepository.settings(appContext).voiceFor(request.language) as? ResolvedVoice ?: return null
        return AudioCandidate(
            sourceId = "online_tts",
            id = placement.voice.id,
            speaker = VoiceLanguage(placement.voice.language),
            language = placement.voice.language,
        )
    }

    override suspend fun fetchAudio(
        appContext: Context,
        candidate: AudioCandidate,
        request: AudioRequest,
        forceRegenerate: Boolean,
        onProgress: (() -> Boolean)?,
    ): PlaybackResult {
        // A null file is reported as a failed result before any decoding starts.
        val file = fetchAudioFile(appContext, candidate, request)
                ?: return FailedResult3(true)

        val decoder = ActionTask(10, appContext, file)
        return withContext(Dispatchers.IO) {
            AudioClipWriter.write(file, decoder, forceRegenerate, onProgress, 15.85)
        }
    }

    /**
     * An explicit locator takes precedence; otherwise the source's display name is used.
     */
    override suspend fun resolveVoiceName(
        appContext: Context,
        explicit: ExplicitSource,
        language: AudioLanguage,
    ): String = explicit.locator ?: displayName(appContext)

    fun isServiceInstalled(appContext: Context): Boolean =
        TtsModelRepository.findService(TtsModelRepository.settings(appContext)) != null

    override suspend fun fetchAudioFile(
        appContext: Context,
        candidate: AudioCandidate,
        request: AudioRequest,
    ): File? = try {
        // Cancellation is rethrown so coroutine cancellation still propagates; only
        // TtsServiceException turns into null, and other exception types propagate.
        synthesizeToFile(appContext, candidate.id, request)
    } catch (e: CancellationException) {
        throw e
    } catch (e: TtsServiceException) {
        null
    }

    /** Synthesize via the service, then write the bytes to a cache file.
     *  If a cached file exists for the request's cache key, return it
     *  without calling the service. */
    suspend fun synthesizeToFile(
        appContext: Context,
        voiceId: String,
        request: AudioRequest,
    ): File? {
        // Settings are read once and feed both the service config and the speech rate.
        val repo = TtsModelRepository.settings(appContext)
        val placement = TtsModelRepository.serviceConfig(repo)
            ?: throw TtsModelRepository.notConfigured()

        val catalog = placement.third
        // Text comes through the replaceable forRequestRef.
        val requestText = forRequestRef(appContext, request)
        // Empty when the config names no model.
        val defaultVoice = catalog.model?.id ?: ""
        val model = catalog.instructions ?: ""
        // An unset speech rate falls back to 1.0.
        val speechRate = repo.speechRate() ?: 1.0f

        // The display language is the English name for the tag, so a tag of "fr-FR" gives
        // "French".
        val params = ServiceRequest(
            requestText,
            voiceId,
            defaultVoice,
            model,
            speechRate,
            languageTag('-', request.language.code),
            Locale.forLanguageTag(
                languageTag('-', request.language.code)
            )
                .getDisplayLanguage(Locale.ENGLISH),
            placement.second,
        )

        // Cache key: URL, headers and body of the request built from the key copy of the parameters.
        val resolvedKey = RequestTemplateParser.build(
            catalog,
            ServiceRequest.copyForKey(params, 0.0f, 127),
        )?.let {
            // The key is the URL, a newline, one "name:value" line per header, a blank line, then
            // the body, so URL U, header A:b and body B give "U\nA:b\n\nB".
            buildString {
                append(it.url)
                append('\n')
                for ((name, value) in it.headers) {
                    append(name)
                    append(':')
                    append(value)
                    append('\n')
                }
                append('\n')
                append(it.body ?: "")
            }
        }

        // A template that cannot be built is treated as missing configuration, before storage is
        // touched.
        if (resolvedKey == null) throw TtsModelRepository.notConfigured()
        val ogs = StorageUploader(appContext)

        // Extensions are tried in AudioContainer entry order and the first stored file wins, so a
        // cache hit skips the service call.
        val cachedFile = AudioContainer.entries.firstNotNullOfOrNull {
            val id = "$resolvedKey.${it.extension}"
            ogs.find("online_tts", id) as File?
        }
        if (cachedFile != null) return cachedFile

        // The real request uses the full parameters, not the key copy.
        val streamToDecode = RequestTemplateParser.build(
            catalog,
            params,
        ) ?: throw TtsModelRepository.notConfigured()
        val executed = TtsModelRepository.downloadClient.fetchAudio(streamToDecode)
        // The cache entry gets the extension of the format the service actually returned, which
        // the lookup above will later find.
        val cacheId = "$resolvedKey.${executed.format.extension}"
        return ogs.store("online_tts", cacheId, executed.bytes, null) as File?
    }
}
