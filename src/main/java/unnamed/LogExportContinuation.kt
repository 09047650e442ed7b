/*
 * Collects the app's log files and passes them to a share flow. With caseId 0 they go out as a bug
 * report with an email subject, a body and a chooser title; with any other caseId they go out as a
 * plain log share with a debug subject. If collection fails, a long toast shows the failure's
 * exception class name and nothing is shared. The secondary constructor ignores its completion
 * argument.
 */
package unnamed

import android.app.Activity
import android.widget.Toast
import com.lorvirix.R
import kotlinx.coroutines.CoroutineScope

class LogExportContinuation(
    private val activity: Activity,
    private val caseId: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(activity: Activity, completion: Any?, caseId: Int) : this(activity, caseId)

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> exportWithEmail()
            else -> exportWithSubject()
        }
    }

    suspend fun exportWithEmail() {
        val logs = LogShare.collectLogFiles(activity).getOrElse { throwable ->
            Toast.makeText(
                activity,
                activity.getString(
                    R.string.settings_debug_export_logs_failed,
                    throwable::class.java.simpleName,
                ),
                Toast.LENGTH_LONG,
            ).show()
            // getOrElse is inline, so this return exits exportWithEmail itself, skipping the
            // subject, body and share steps.
            return
        }
        // The subject string is formatted with a fixed version string argument.
        val subject = activity.getString(
            R.string.settings_support_report_bug_email_subject,
            "4.0.0",
        )
        val body = activity.getString(R.string.settings_support_report_bug_email_body)
        val chooserTitle = activity.getString(R.string.settings_support_report_bug_chooser_title)
        LogShare.shareBugReport(activity, logs, subject, body, chooserTitle, R.string.toast_no_logs_to_share)
    }

    suspend fun exportWithSubject() {
        val logs = LogShare.collectLogFiles(activity).getOrElse { throwable ->
            Toast.makeText(
                activity,
                activity.getString(
                    R.string.settings_debug_export_logs_failed,
                    throwable::class.java.simpleName,
                ),
                Toast.LENGTH_LONG,
            ).show()
            // Non-local return out of exportWithSubject, so nothing is shared after a collection
            // failure.
            return
        }
        // This path sends only a subject, with no body or chooser title.
        val subject = activity.getString(R.string.settings_debug_export_logs_subject)
        LogShare.shareLogs(activity, logs, subject)
    }
}
