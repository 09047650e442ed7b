/*
 * Requests and verifies an emailed sign-in code. Each request posts JSON through SievedPost on the
 * IO dispatcher, and a classifier maps the reply to one outcome. The outcome is written into the
 * host activity's fields (pending sign-in, notice, hold, status, closed reason), and updateUi is
 * called once at the end. Hold and pending timings are based on SystemClock.elapsedRealtime taken
 * after the reply. The history helpers run applyHistoryChange on the history store's dispatcher.
 */
package unnamed

import android.os.SystemClock
import com.lorvirix.R
import com.lorvirix.ui.PtCloudSettingsActivity
import com.lorvirix.ui.TranslationHistoryActivity
import kotlinx.coroutines.withContext
import unnamed.EntriesDatabase as HistoryStore

/**
 * isResend decides whether a rate limit sets a hold or starts a pending sign-in.
 */
internal suspend fun requestSignInCode(host: PtCloudSettingsActivity, email: String, isResend: Boolean) {
    val client = CloudApi.client()
    val json = JsonHolder.json.encodeToString(SignInRequestBody.serializer(), SignInRequestBody(email))

    // Runs off the main thread; classifyRequestCode turns the reply into one of the outcomes
    // handled below.
    val outcome = withContext(AppDispatchers.io) { SievedPost("v1/signin", json, client, "request", ApiErrorMapper::classifyRequestCode) }
    // Cleared on every outcome, once the network call has returned.
    host.requestState = null
    // Monotonic time, unaffected by wall-clock changes, used as the base for pending timings and
    // holds.
    val now = SystemClock.elapsedRealtime()
    when (outcome) {
        is HttpResult.SentInfo -> {
            // Keeps the server's expiry and resend timings, clears any notice and hold, and
            // empties the code field.
            host.pendingSignIn = PendingSignIn(outcome.expiresIn, outcome.resendAfter, now, email)
            host.noticeResId = null
            host.holdState = null
            host.etCode.text.clear()
        }
        is RequestCodeOutcome.RateLimited -> {
            host.noticeResId = R.string.pt_cloud_signin_rate_limited
            if (isResend) {
                host.holdState = FuriganaFormatter.holdUntil(email, now, outcome.retryAfter)
            } else {
                // A rate-limited first request still records a pending sign-in with default timings.
                host.pendingSignIn = PendingSignIn(600, outcome.retryAfter ?: 60, now, email)
            }
        }
        is RequestCodeOutcome.TooManyCodes -> {
            host.noticeResId = R.string.pt_cloud_signin_too_many_codes
            host.holdState = FuriganaFormatter.holdUntil(email, now, outcome.retryAfter)
        }
        is RequestCodeOutcome.OfflineNew -> {
            host.noticeResId = R.string.pt_cloud_signin_offline_new
            host.holdState = FuriganaFormatter.holdUntil(email, now, outcome.retryAfter)
            // Also marks the activity offline, besides the notice and hold.
            host.status = WebViewActivity.Status.Offline(OfflineKind.Network)
        }
        is RequestCodeOutcome.MailFailed -> {
            host.noticeResId = R.string.pt_cloud_signin_mail_failed
            host.holdState = FuriganaFormatter.holdUntil(email, now, outcome.retryAfter)
        }
        is RequestCodeOutcome.Unavailable -> {
            host.noticeResId = R.string.pt_cloud_signin_unavailable
            host.holdState = FuriganaFormatter.holdUntil(email, now, outcome.retryAfter)
        }
        // Only a notice is set; no hold follows.
        RequestCodeOutcome.BadEmail -> host.noticeResId = R.string.pt_cloud_signin_bad_email
        RequestCodeOutcome.Malformed -> host.noticeResId = R.string.pt_cloud_signin_unavailable
        is HttpResult.Closed -> host.closedReason = outcome.reason ?: ""
        HttpResult.Unreachable -> host.noticeResId = R.string.pt_cloud_signin_unreachable
    }
    host.updateUi()
}

internal suspend fun verifySignInCode(host: PtCloudSettingsActivity, email: String, code: String) {
    val client = CloudApi.client()
    // The device model becomes the label, or an empty string when null.
    val body = VerifyRequestBody(email, code, android.os.Build.MODEL ?: "")
    // The body is built by hand as three string fields.
    val json = kotlinx.serialization.json.buildJsonObject {
        put("email", kotlinx.serialization.json.JsonPrimitive(body.email))
        put("code", kotlinx.serialization.json.JsonPrimitive(body.code))
        put("label", kotlinx.serialization.json.JsonPrimitive(body.label))
    }.toString()

    val outcome = withContext(AppDispatchers.io) { SievedPost("v1/verify", json, client, "verify", ::classifyVerifyCode) }
    host.requestState = null
    val now = SystemClock.elapsedRealtime()
    when (outcome) {
        is VerifyOkBody -> {
            // The key is stored with the account the server described; the terms stay to be
            // accepted until a check says otherwise.
            val account = PtCloudAccount(
                email, outcome.entitled, outcome.source, cloudInstantMillis(outcome.entitledUntil),
                outcome.lastSource, cloudInstantMillis(outcome.endedAt), System.currentTimeMillis(), 0,
            )
            // Hands the key and account to the app config, then clears the pending sign-in,
            // notice, hold and code field.
            AppConfig.INSTANCE.setClientKey(outcome.key, account)
            host.pendingSignIn = null
            host.noticeResId = null
            host.holdState = null
            host.etCode.text.clear()
        }
        // The pending sign-in is kept, so another code can be entered.
        RequestCodeOutcome.BadCode -> host.noticeResId = R.string.pt_cloud_verify_bad_code
        is RequestCodeOutcome.RateLimited -> {
            host.noticeResId = R.string.pt_cloud_signin_rate_limited
            host.holdState = FuriganaFormatter.holdUntil(email, now, outcome.retryAfter)
        }
        is RequestCodeOutcome.OfflineNew -> {
            host.noticeResId = R.string.pt_cloud_signin_offline_new
            host.status = WebViewActivity.Status.Offline(OfflineKind.Network)
        }
        is HttpResult.Closed -> host.closedReason = outcome.reason ?: ""
        HttpResult.Unreachable -> host.noticeResId = R.string.pt_cloud_signin_unreachable
        else -> host.noticeResId = R.string.pt_cloud_signin_unavailable
    }
    host.updateUi()
}

/**
 * Applies the change keyed by entry.key on the history store's dispatcher.
 */
internal suspend fun updateHistoryEntry(activity: TranslationHistoryActivity, entry: HistoryItem, enabled: Boolean) {
    val key = entry.key
    withContext(HistoryStore.dispatcher) { applyHistoryChange(activity, enabled, key) }
}

/**
 * Merged suspend lambdas of the history screen (activity, entry, flag, completion, case id). Case 1
 * stores the flipped state of a history entry's session (MultiActionClickListener kind 15) off the
 * main thread.
 */
class SignInCodeCoroutine(
    @JvmField val activity: TranslationHistoryActivity,
    @JvmField val entry: HistoryEntry,
    @JvmField val enabled: Boolean,
    completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val caseId: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Only case id 1 does any work; every other id returns at once.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        when (caseId) {
            // Uses the entry's sessionId as the key, not an entry key.
            1 -> withContext(HistoryStore.dispatcher) { applyHistoryChange(activity, enabled, entry.sessionId) }
        }
    }
}
