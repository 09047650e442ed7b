package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.lorvirix.R

/**
 * Tells on the home screen that a newer release is out; its button hands the release's APK
 * address to the system to fetch and install.
 */
class UpdateDialog(private val activity: Activity) {
    private var dialog: AlertDialog? = null

    fun show(info: UpdateInfo) {
        if (dialog?.isShowing == true) return
        dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.settings_support_check_updates_title_available)
            .setMessage(info.version)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.url)))
                } catch (e: ActivityNotFoundException) {
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
