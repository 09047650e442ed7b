/*
 * Extension functions that keep the cloud settings screen current. updateUiCoroutine fetches the
 * status on IO, stores it and sets closedReason. It then redraws and, only when the status is
 * active, may reconnect the client. The collectors redraw on every status event, and
 * repeatOnLifecycle limits that to the time the activity is resumed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.lorvirix.ui.PtCloudSettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PtCloudSettingsActivity.updateUiCoroutine() {
    val source = AppConfig.statusSource
    val cloudStatus = withContext(Dispatchers.IO) { source.fetchStatus() }
    status = CloudStatusState(cloudStatus)
    when (cloudStatus) {
        is CloudSignedIn -> {
            // A signed-in status with no label gives an empty string, not null.
            closedReason = cloudStatus.label ?: ""
        }
        // Loading leaves closedReason as it was.
        CloudLoading -> {}
        CloudActive, CloudSignedOut, CloudExpired, CloudUnavailable -> {
            closedReason = null
        }
        is CloudFailed -> {
            closedReason = null
        }
    }
    updateUi()
    // Any status other than active ends here, after the redraw.
    if (cloudStatus != CloudActive) return
    val clientState = AppConfig.client.state ?: return
    // Only these client states need a reconnect.
    when (clientState.ordinal) {
        1, 2, 6, 8 -> {
            // Reconnects first, then starts the cloud service.
            AppConfig.client.reconnect()
            AppConfig.startCloudService()
        }
    }
}

internal suspend fun PtCloudSettingsActivity.collectStatusEvents() {
    AppConfig.statusEvents.flow.collect { updateUi() }
}

internal suspend fun PtCloudSettingsActivity.collectWhileResumed() {
    // The collection is cancelled when the activity leaves RESUMED and started again on each
    // return.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectStatusEvents()
    }
}
