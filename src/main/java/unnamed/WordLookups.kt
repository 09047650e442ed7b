package unnamed

import kotlinx.coroutines.CoroutineScope
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ModelRequest as LookupRequest
import unnamed.SpeechUnit as WordMode
import unnamed.TtsLoadResult as LookupOutcome

object WordLookups {

    /** Looks up [request] and hands the result, on the main thread, to [callback]. */
    @JvmStatic
    suspend fun runReview(
        host: ContextProvider3,
        request: SaveRequest,
        callback: Supplier<*>,
    ) {
        // The lookup runs in the caller's coroutine context; only the hand-off below switches to
        // the main thread.
        val result = lookupWord(
            host.getContext(),
            request
        )
        // The result is delivered on the main thread, where the callback can touch UI state.
        withContext(Dispatchers.Main, TranslationCoroutine(result, host, callback, request, null, 5) as suspend CoroutineScope.() -> Unit)
    }

    /** Word lookup for [r]; a blank context text is sent as none. */
    suspend fun lookupWord(context: Context, r: SaveRequest): LookupOutcome =
        HunyuanMtModelEngine.fetchWithTimeout(
            context,
            LookupRequest(
                r.text,
                r.contextText?.takeIf { it.isNotBlank() },
                r.language,
                WordMode.WORD,
                null,
            ),
        )

}
