/*
 * Tries one translation backend and, on any failure other than cancellation, records what the
 * caller's fallback loop needs: the skip flag, the first LLM backend id, the first error and the
 * first retryable error.
 */
package unnamed

import android.util.Log

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

internal suspend fun translateWithBackend(
    backendSkipped: Ref.BooleanRef,
    backend: TranslationInput,
    text: String,
    sourceLang: String,
    targetLang: String,
    llmBackendId: Ref.ObjectRef<String?>,
    firstError: AtomicReference<Throwable>,
    firstRetryableError: AtomicReference<ErrorInfo?>,
    cacheResult: Boolean,
    successCount: AtomicInteger,
): String? {
    // A backend already marked skipped by an earlier model-load failure returns null without being
    // called.
    if (backendSkipped.element) return null
    try {
        val raw = backend.translate(text, sourceLang, targetLang)
        if (cacheResult) TranslationCache.store(text, raw)
        successCount.incrementAndGet()
        return raw
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that it is never recorded as a backend failure.
        throw e
    } catch (e: Exception) {
        if (e is ModelLoadException && backend is LlmStatusProvider) {
            backendSkipped.element = true
            if (llmBackendId.element == null) {
                llmBackendId.element = backend.id
            }
        }
        // compareAndSet keeps only the first error when several calls share these references.
        firstError.compareAndSet(null, e)
        val errorInfo = toErrorInfo(e)
        // Errors that implement Availability decide by isAvailable(). Any other error is retryable
        // unless its code is TIMEOUT or UNREACHABLE, so a TIMEOUT error is never kept as the
        // retryable one.
        val isRetryable = if (e is Availability) e.isAvailable()
            else errorInfo.code != ErrorCode.TIMEOUT && errorInfo.code != ErrorCode.UNREACHABLE
        if (isRetryable) firstRetryableError.compareAndSet(null, errorInfo)
        Log.w("TranslationBackendRegistry", "Backend ${backend.id} failed (${e.javaClass.simpleName}: ${e.message}), falling back")
        return null
    }
}
