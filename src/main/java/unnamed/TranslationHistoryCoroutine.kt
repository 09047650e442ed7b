/*
 * Runs the history screen's background work. It either clears the stored history, the image cache
 * and the capture recorder's cached results, or reloads the entries whenever the database or the
 * image store emits while the screen is started.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.lorvirix.CaptureService
import com.lorvirix.ui.TranslationHistoryActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

private suspend fun TranslationHistoryActivity.clearTranslationCache() {
    // The stored history is cleared on EntriesDatabase.dispatcher. The image cache and recorder
    // are cleared only after that returns, back on the caller's context.
    withContext(EntriesDatabase.dispatcher) {
        clearStoredHistory()
    }
    imageCache.evictAll()
    // Skipped when there is no capture service instance or no ready recorder.
    CaptureService.instance?.recorderIfReady()?.let { rec ->
        try {
            rec.cachedResult = null
            rec.cachedSource = null
            rec.cachedTarget = null
            rec.pendingCaptures.clear()
        } catch (e: Exception) {
            // A recorder failure is only logged, so clearing still completes.
            Log.w("TranslationLogRecorder", "recorder call failed: ${e.message}")
        }
    }
}

private suspend fun TranslationHistoryActivity.observeEntriesWhileStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels a running reload when a newer change arrives. Entries reload with
        // the scroll position kept.
        EntriesDatabase.changes.collectLatest { reloadEntries(preserveScroll = true) }
        // Reached only if the collection returns. repeatOnLifecycle cancels the block when the
        // screen stops and restarts it on start.
        error("SharedFlow never completes, this call should never return.")
    }
}

private suspend fun TranslationHistoryActivity.observeImageStateWhileStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Image state changes reload without keeping the scroll position.
        TranslationImageStore.stateFlow.collectLatest { reloadEntries(preserveScroll = false) }
        error("SharedFlow never completes, this call should never return.")
    }
}

/**
 * The history screen's coroutines as one block to launch: [kind] 0 clears the translation cache,
 * 1 follows the stored entries and any other kind the image states while the screen is started.
 */
class TranslationHistoryCoroutine(
    private val activity: TranslationHistoryActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = when (kind) {
            0 -> { { activity.clearTranslationCache() } }
            1 -> { { activity.observeEntriesWhileStarted() } }
            else -> { { activity.observeImageStateWhileStarted() } }
        }
        // Starts the chosen block on the current thread without dispatching. It returns
        // COROUTINE_SUSPENDED if the block suspends, otherwise the block's result.
        return block.startCoroutineUninterceptedOrReturn(completion)
    }
}
