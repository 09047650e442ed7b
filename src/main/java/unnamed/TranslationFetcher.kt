/*
 * Runs one translation of a result's units through the given engine on a new client and returns a
 * TranslationSuccess or a TranslationFailure typed as Any, so callers must check the type.
 * Cancellation is rethrown. A TranslationException keeps a described cause only when the engine
 * exposes error details, and any other exception becomes a failure with no detail.
 */
package unnamed

import android.content.Context
import com.lorvirix.model.TranslationResult
import java.util.concurrent.CancellationException

object TranslationFetcher {
    suspend fun fetchTranslation(
        context: Context,
        engine: TranslationEngine,
        result: TranslationResult,
    ): Any {
        try {
            val client = TranslationClient(context, ClientConfig.DEFAULT, ClientCallback(20))
            val units = client.translate(engine.id, result.translationUnits, result.langContext)
            return TranslationSuccess(engine.displayName(), units.map { it.text })
        } catch (e: CancellationException) {
            throw e
        } catch (e: TranslationException) {
            // The cause is only passed on for engines that expose error details.
            val cause = e.cause?.takeIf { engine.exposesErrorDetails() }
            return TranslationFailure(engine.id, engine.displayName(), cause?.let { describeError(it) })
        } catch (e: Exception) {
            return TranslationFailure(engine.id, engine.displayName(), null)
        }
    }

}
