/*
 * Resolves a voice for the request, then fetches its audio. A failed or null resolve returns
 * NoModelResult, and a failed fetch returns FailedResult3(true).
 */
package unnamed

import android.content.Context
import java.util.concurrent.CancellationException

suspend fun OcrLoadContinuation(
    repository: AudioSource,
    context: Context,
    request: ModelRequest,
    useCache: Boolean,
    options: (() -> Boolean)?,
): Any? {
    val candidate = try {
        repository.resolveVoice(context, request)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        null
    } ?: return NoModelResult

    return try {
        repository.fetchAudio(context, candidate, request, useCache, options)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        FailedResult3(true)
    }
}
