package unnamed

import androidx.appcompat.app.AlertDialog
import com.lorvirix.MainActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows on [activity] what the capture service tells it: kind 2 takes the service's updates (a
 * newer release, shown in the update dialog), kind 3 its events (a message, as text or a string
 * resource, shown in a plain dialog).
 */
class ShowDialogTask(private val activity: MainActivity, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (activity.isFinishing || activity.isDestroyed) return
        when (kind) {
            2 -> if (value is UpdateInfo) activity.updateDialog.value.show(value)
            else -> {
                val message = when (value) {
                    is Int -> activity.getString(value)
                    null -> return
                    else -> value.toString()
                }
                AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
    }
}
