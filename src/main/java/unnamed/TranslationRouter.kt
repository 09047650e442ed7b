package unnamed

import android.content.Context
import android.text.format.DateUtils
import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

/**
 * One answer of the router. [ok] is true when an on-device backend answered after the online
 * backends before it in the chain failed or were cooling down (GroupTranslator then shows why);
 * [displacedLlmId] names the local model that was passed over for lack of memory.
 */
class RawTranslation(
    val text: String,
    val backend: TranslationInput,
    val ok: Boolean,
    val displacedLlmId: String?,
)

/** How long the first online backend of a pair still waits, and why ([reason] may be unknown). */
class RetryInfo(val delayMs: Long, val reason: RetryReason?)

/** Wait shown in the cooldown notes, e.g. "01:30". */
fun formatDelay(context: Context, delayMs: Long): String =
    DateUtils.formatElapsedTime((delayMs + 999) / 1000)

/**
 * Runs the backends of the registry in order (lower priority first), skipping disabled ones, ones
 * without the language pair and ones still cooling down; the first answer wins.
 */
object TranslationRouter {
    private const val TAG = "TranslationRouter"

    @JvmStatic
    fun backends(): List<TranslationInput> = ordered(JsonConfig.backends())

    /** Lower priority first; within one priority, the user's order of services (the registry's serviceOrder). */
    private fun ordered(chain: List<TranslationInput>): List<TranslationInput> {
        val order: List<*> = TranslationBackendRegistry.serviceOrder ?: emptyList<Any?>()
        return chain.sortedWith(compareBy({ it.priority }, { order.indexOf(it.id).let { i -> if (i < 0) Int.MAX_VALUE else i } }))
    }

    /** When the backend may be asked again, or null when it is not cooling down. */
    @JvmStatic
    fun cooldownUntil(backend: TranslationInput): Long? = when (backend) {
        is RateLimitAware -> backend.limitedUntil()
        is BatchTranslator -> backend.cooldownUntil()
        is TranslatorBackend -> backend.cooldownUntil()
        is RowStatusSource -> backend.getDuration()
        is PlaybackSource2 -> backend.duration
        else -> null
    }?.takeIf { it > System.currentTimeMillis() }

    /** Switched on and set up for the pair now (a missing key is no failure, just skipped). */
    private fun isAvailable(backend: TranslationInput, source: String, target: String): Boolean =
        !backend.isDisabled() && backend.supports(source, target) && when (backend) {
            is BatchTranslator -> backend.isAvailable(source, target)
            is BatchTranslationBackend -> backend.isAvailableFor(source, target)
            is TranslatorBackend -> backend.isAvailable(source, target)
            is RowStatusSource -> backend.isAvailableFor(source, target)
            else -> true
        }

    private fun isCooling(backend: TranslationInput): Boolean =
        cooldownUntil(backend) != null || (backend as? CooldownAware)?.isCoolingDown() == true

    suspend fun translateOne(
        text: String,
        source: String,
        target: String,
        chain: List<TranslationInput>,
        verbose: Boolean,
    ): RawTranslation {
        var onlineFailed = false
        var displaced: String? = null
        var lastError: Throwable? = null
        for (backend in ordered(chain)) {
            if (!isAvailable(backend, source, target)) continue
            if (isCooling(backend)) {
                if (!backend.isOnDevice()) onlineFailed = true
                continue
            }
            try {
                val out = backend.translate(text, source, target)
                if (out != null) return RawTranslation(out, backend, onlineFailed && backend.isOnDevice(), displaced)
            } catch (e: CancellationException) {
                throw e
            } catch (e: OutOfMemoryError) {
                if (backend.isOnDevice()) displaced = backend.id
                lastError = e
            } catch (e: Exception) {
                lastError = e
                if (verbose) Log.w(TAG, "${backend.id} failed", e)
            }
            if (!backend.isOnDevice()) onlineFailed = true
        }
        throw IllegalStateException("no backend translated $source->$target", lastError)
    }

    /** One result per text, in the order of [texts]. */
    suspend fun translateMany(texts: List<String>, source: String, target: String): List<RawTranslation> {
        if (texts.isEmpty()) return emptyList()
        var onlineFailed = false
        var displaced: String? = null
        var lastError: Throwable? = null
        for (backend in backends()) {
            if (!isAvailable(backend, source, target)) continue
            if (isCooling(backend)) {
                if (!backend.isOnDevice()) onlineFailed = true
                continue
            }
            try {
                val out = batch(backend, texts, source, target)
                if (out != null && out.size == texts.size) {
                    val fallback = onlineFailed && backend.isOnDevice()
                    return out.map { RawTranslation(it, backend, fallback, displaced) }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: OutOfMemoryError) {
                if (backend.isOnDevice()) displaced = backend.id
                lastError = e
            } catch (e: Exception) {
                lastError = e
                Log.w(TAG, "${backend.id} failed", e)
            }
            if (!backend.isOnDevice()) onlineFailed = true
        }
        throw IllegalStateException("no backend translated $source->$target", lastError)
    }

    private suspend fun batch(backend: TranslationInput, texts: List<String>, source: String, target: String): List<String>? =
        when (backend) {
            is BatchTranslator -> backend.translateBatch(texts, source, target)
            is BatchTranslationBackend -> if (backend.supportsBatch()) backend.translateBatch(texts, source, target) else null
            is TranslatorBackend -> backend.translateBatch(texts, source, target)
            is RowStatusSource -> if (backend.supportsBatch()) backend.translateBatch(texts, source, target) else null
            else -> null
        } ?: texts.map { backend.translate(it, source, target) ?: return null }

    /** Translates [text] with the lines around it; the first result belongs to [text]. */
    suspend fun translateBatch(text: String, source: String, target: String, context: List<String>): List<RawTranslation> =
        translateMany(listOf(text) + context, source, target)

    /** The wait of the first online backend for this pair that is cooling down, or null. */
    @JvmStatic
    fun retryInfo(source: String, target: String): RetryInfo? {
        val now = System.currentTimeMillis()
        for (backend in backends()) {
            if (backend.isOnDevice() || !isAvailable(backend, source, target)) continue
            val until = cooldownUntil(backend) ?: continue
            val cause: Any? = when (backend) {
                is RateLimitAware -> backend.limitState()
                is BatchTranslator -> backend.cooldownReason()
                else -> null
            }
            return RetryInfo(until - now, retryReason(cause))
        }
        return null
    }

    private fun retryReason(cause: Any?): RetryReason? = when ((cause as? Enum<*>)?.name) {
        "DAILY_QUOTA", "MONTHLY_QUOTA" -> RetryReason.QUOTA_EXHAUSTED
        "BILLING" -> RetryReason.ACCOUNT_ERROR
        null -> null
        else -> RetryReason.entries.firstOrNull { it.name == (cause as Enum<*>).name }
    }
}
