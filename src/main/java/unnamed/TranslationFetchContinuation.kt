/*
 * Runs one translation request for the coordinator and publishes the outcome only if no newer
 * request has started. isStillCurrent holds the request counter taken at launch. After
 * fetchTranslation returns, a changed counter drops the result; otherwise the state holder gets a
 * failure or a TranslationResult.
 */
package unnamed

import android.content.Context

import com.lorvirix.model.TranslationLangContext
import com.lorvirix.model.TextSegment
import com.lorvirix.model.TranslationResult

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope

internal class TranslationFetchContinuation(
    private val coordinator: TranslationCoordinator2,
    private val boundary: WordLookup,
    private val target: String,
    private val langContext: TranslationLangContext,
    private val photo: Boolean,
    private val completion: Boolean,
    private val isStillCurrent: Int,
    private val onComplete: List<TextSegment>,
    private val word: String?
) : suspend (CoroutineScope) -> Unit {

    /** The form the coordinator launches it in; the completion is the launch's, not kept here. */
    constructor(
        coordinator: TranslationCoordinator2, boundary: WordLookup, target: String, langContext: TranslationLangContext,
        photo: Boolean, completion: Boolean, isStillCurrent: Int, onComplete: List<TextSegment>, word: String?,
        continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(coordinator, boundary, target, langContext, photo, completion, isStillCurrent, onComplete, word)

    override suspend fun invoke(p0: CoroutineScope) {
        val ctx: Context = coordinator.appContext
        // Any ordinary exception becomes a null result and so a failure emit.
        val result: EngineTranslation? = try {
            coordinator.fetchTranslation(this.boundary, this.target, this.langContext, this.photo, this.completion)
        } catch (exc: CancellationException) {
            throw (exc)
        } catch (exc: Exception) {
            null
        }

        // A newer request has been started meanwhile; drop this result
        if (this.isStillCurrent != coordinator.requestCounter) {
            // Stale requests return silently, failures included, so an older call cannot overwrite
            // a newer one's state.
            return
        }
        val holder = coordinator.stateHolder
        if (result == null) {
            holder.emitFailure(ctx)
            return
        }
        // engineLabel is read at emit time, not when the request was launched.
        holder.emit(
            TranslationResult(
                target, onComplete, result.text, coordinator.engineLabel(), word, result.extra, result.detail,
                langContext = langContext
            ),
            ctx,
            null
        )
    }
}
