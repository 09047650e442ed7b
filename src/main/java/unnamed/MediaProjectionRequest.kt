package unnamed

import android.content.Context
import android.content.Intent
import android.util.Log
import com.lorvirix.capture.MediaProjectionConsentActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

object MediaProjectionRequest {

    /** Runs the controller's task on the controller's own dispatcher. */
    suspend fun runOnDispatcher(owner: MediaProjectionController): Any? {
        return withContext(owner.dispatcher) { keepProjectionStarted(owner) }
    }

    /**
     * Launch the [MediaProjectionConsentActivity] and suspend until the pending
     * consent request completes. A request whose activity is still alive is
     * joined; one whose activity was hidden or reclaimed without a result is
     * superseded by a new request. Completes with `false` when the launch fails.
     */
    suspend fun requestConsent(owner: MediaProjectionController): Boolean {
        val pending = owner.pendingConsent
        if (pending != null) {
            val activity = owner.consentActivity
            // Join the pending request only while its activity is still shown or, with no activity
            // recorded, has not been reclaimed.
            if (if (activity != null) !activity.isHidden else !owner.consentActivityReclaimed) {
                return pending.await()
            }
            Log.i(
                "MediaProjectionCtl",
                if (activity != null) "consent activity hidden without a result; superseding it"
                else "consent activity reclaimed without a result; superseding its request"
            )
            // Clear the activity fields and end the old request before a new one replaces it
            // below.
            owner.consentActivity = null
            owner.consentActivityReclaimed = false
            activity?.finishAndRemoveTask()
            owner.onConsentResult(null, 0)
        }
        val deferred = CompletableDeferred<Boolean>()
        // Reset before launching, so no flag from a superseded request carries over. The id
        // travels in the intent to tie the result to this request.
        owner.pendingConsent = deferred
        owner.consentActivityReclaimed = false
        owner.consentHandled = false
        val requestId = UUID.randomUUID().toString()
        owner.consentRequestId = requestId
        // Tasks that existed before the launch, to detect whether a new one appears.
        val tasksBefore = owner.appTaskIds()
        try {
            val context: Context = owner.app
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(
                Intent(context, MediaProjectionConsentActivity::class.java)
                    .putExtra("com.lorvirix.capture.CONSENT_REQUEST_ID", requestId)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: Exception) {
            Log.e("MediaProjectionCtl", "MediaProjectionConsentActivity launch failed: " + e.message)
            // Clear the pending request so the next call starts afresh instead of joining a failed
            // one.
            owner.pendingConsent = null
            deferred.complete(false)
            return false
        }
        // With no new task, the activity may never report back, so a separate task bounds the
        // await below.
        if ((owner.appTaskIds() - tasksBefore).isEmpty()) {
            Log.w(
                "MediaProjectionCtl",
                "consent launch created no new task (refused, or joined an existing one); bounding the wait"
            )
            owner.app.scope.launch(block = ConsentWaitTask(owner, deferred, null, 2))
        }
        return deferred.await()
    }

    /** Retries starting the projection every 500 ms until it starts or is no longer needed. */
    suspend fun keepProjectionStarted(owner: MediaProjectionController) {
        // Stops once capture is no longer requested or an active projection exists.
        while (owner.isCaptureRequested() &&
            !(owner.mediaProjection != null && owner.captureState.active)
        ) {
            if (owner.startProjection(null)) {
                return
            }
            delay(500L)
        }
    }
}
