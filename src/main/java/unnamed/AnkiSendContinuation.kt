package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlin.Result
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs the send and returns its outcome as a [Result]. Cancellation is rethrown;
 * any other exception is logged and returned as a failure.
 */
internal fun OneTapSender.sendCatchingBlock(): suspend CoroutineScope.() -> Result<Any?> = {
    try {
        Result.success(send())
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine actually stops instead of reporting a
        // cancelled send as a failure result.
        throw e
    } catch (e: Exception) {
        Log.e("AnkiOneTap", "one-tap send escaped an exception", e)
        Result.failure(e)
    }
}

internal fun OneTapSender.sendBlock(): suspend CoroutineScope.() -> Unit = {
    send()
}
