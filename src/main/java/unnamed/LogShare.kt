package unnamed

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import java.io.File

/** Collects the app's log files and hands them to a share sheet as text. */
object LogShare {
    fun collectLogFiles(activity: Activity): kotlin.Result<List<File>> = runCatching {
        val dir = File(activity.filesDir, "logs")
        dir.listFiles()?.filter { it.isFile && it.length() > 0 }?.sortedBy { it.name } ?: emptyList()
    }

    fun shareBugReport(activity: Activity, logs: List<File>, subject: String, body: String, chooserTitle: String, emptyMessage: Int) {
        if (logs.isEmpty()) {
            Toast.makeText(activity, emptyMessage, Toast.LENGTH_SHORT).show()
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body + "\n\n" + logText(logs))
        activity.startActivity(Intent.createChooser(intent, chooserTitle))
    }

    fun shareLogs(activity: Activity, logs: List<File>, subject: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, logText(logs))
        activity.startActivity(Intent.createChooser(intent, subject))
    }

    private fun logText(logs: List<File>): String =
        logs.joinToString("\n\n") { "== " + it.name + " ==\n" + it.readText() }
}
