package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.lorvirix.R

/**
 * Tells on the home screen that a newer release is out; its button has [UpdateDownloader] fetch,
 * check and install the release's APK.
 */
class UpdateDialog(private val activity: Activity) {
    private var dialog: AlertDialog? = null

    fun show(info: UpdateInfo) {
        if (dialog?.isShowing == true) return
        dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.settings_support_check_updates_title_available)
            .setMessage(info.version)
            .setPositiveButton(android.R.string.ok) { _, _ -> UpdateDownloader(activity).start(info) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
