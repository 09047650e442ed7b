package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorvirix.R

/** The prompts that lead to AnkiDroid: get the app from the store, or allow access to it. */
object AnkiSetup {

    /**
     * Offers the store page of AnkiDroid. From an overlay the dialog is attached to [anchor]'s
     * window, since a service context has none of its own.
     */
    @JvmStatic
    @JvmOverloads
    fun showInstallPrompt(context: Context, anchor: View? = null) {
        val dialog = MaterialAlertDialogBuilder(context)
            .setMessage(R.string.settings_anki_get_app_summary)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val url = context.getString(R.string.anki_play_store_url)
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        val token = anchor?.windowToken
        if (context !is Activity && token != null) {
            dialog.window?.let {
                it.attributes.token = token
                it.setType(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG)
            }
        }
        dialog.show()
    }

    /** [showInstallPrompt] under the name the dictionary lookup calls when AnkiDroid is missing. */
    @JvmStatic
    fun requestSetup(activity: Activity) = showInstallPrompt(activity)

    /**
     * Explains why AnkiDroid access is needed, then asks for it through [launcher] or, when none is
     * given, through the activity's result registry. [onGranted] runs once access is granted.
     */
    @JvmStatic
    fun showPermissionPrompt(
        activity: Activity,
        launcher: ActivityResultLauncher<String>?,
        onGranted: () -> Unit,
    ) {
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.anki_permission_rationale_title)
            .setMessage(R.string.anki_permission_rationale_message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (launcher != null) {
                    launcher.launch(AnkiDeckApi.requiredPermissions[0])
                } else if (activity is ComponentActivity) {
                    var registered: ActivityResultLauncher<String>? = null
                    registered = activity.activityResultRegistry.register(
                        "anki_permission", ActivityResultContracts.RequestPermission(),
                    ) { granted ->
                        registered?.unregister()
                        if (granted) {
                            onGranted()
                        } else {
                            Toast.makeText(activity, R.string.anki_permission_denied, Toast.LENGTH_SHORT).show()
                        }
                    }
                    registered.launch(AnkiDeckApi.requiredPermissions[0])
                } else {
                    activity.requestPermissions(AnkiDeckApi.requiredPermissions, 0)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
