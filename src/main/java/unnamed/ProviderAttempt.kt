package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/** The request was dropped before a source gave its clip. */
object Cancelled : TtsLoadResult {
    override fun toString(): String = "Cancelled"
}

/** A source produced the clip for the request. */
class Produced(@JvmField val candidate: AudioCandidate, @JvmField val clip: Any?) : TtsLoadResult {
    override fun toString(): String = "Produced(candidate=$candidate)"
}

/**
 * One audio source's try at a request: the voice it uses by default, then the clip loaded and
 * played. A source that does not serve the request, or has no voice for it, gives TtsLoadIdle.
 */
class ProviderAttempt(
    private val provider: AudioSource,
    private val context: Context,
    private val request: ModelRequest,
    private val skipTimeout: Boolean,
    private val callback: ProgressCallback?,
    completion: Continuation<*>?,
) {
    suspend fun execute(): TtsLoadResult? {
        if (!provider.supports(request) || !provider.isSupported(context)) return TtsLoadIdle
        val candidate = provider.resolveVoice(context, request) ?: return TtsLoadIdle
        val result = provider.fetchAudio(context, candidate, request, true, null)
        // A search whose coroutine is no longer active ends here, whatever the source reported.
        return if (currentCoroutineContext().isActive) result else Cancelled
    }
}

/** Runs a [ProviderAttempt] as the block of a time-limited call. */
class TimeoutBlock(
    private val attempt: ProviderAttempt,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> TtsLoadResult? {
    override suspend fun invoke(scope: CoroutineScope): TtsLoadResult? = attempt.execute()
}

/** The audio sources a word-audio request tries, as the engine reads them. */
typealias ProviderRegistry = ModelSourceProvider
