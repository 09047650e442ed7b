/*
 * Refreshes the settings screen's auth result and, if checkTrial is set, refreshes it once more
 * ten seconds later while the licence is in a trial, trial-ended or inactive state.
 */
package unnamed

import com.lorvirix.ui.PtCloudSettingsActivity
import kotlinx.coroutines.delay

class TrialStatusCheck(
    private val activity: PtCloudSettingsActivity,
    private val checkTrial: Boolean,
) {
    suspend fun run() {
        activity.handleAuthResult()

        if (!checkTrial) return
        val session = AppConfig.session
        val now = System.currentTimeMillis()
        // No account gives null, which never polls.
        val status = if (session.hasAccount()) {
            session.account()?.statusAt(now) ?: LicenseStatus.NO_DETAILS
        } else {
            null
        }

        val shouldPoll = activity.closedReason == null &&
            (status == LicenseStatus.TRIAL ||
                status == LicenseStatus.TRIAL_ENDED ||
                status == LicenseStatus.INACTIVE)

        if (shouldPoll) {
            delay(10_000)
            activity.handleAuthResult()
        }

        // Not reached when checkTrial is false.
        activity.recheckAfterJoin = false
    }
}
