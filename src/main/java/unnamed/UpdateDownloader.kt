package unnamed

import android.app.Activity
import android.content.Context
import android.text.format.Formatter
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lorvirix.R
import java.io.File
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Downloads an app update for the activity that asked for it; progress is posted to its UI
 * thread and shown with the strings of its context. A verified APK already in cache/updates is
 * taken as it is (AppBackgroundJob 27); else the folder is cleared of other versions and the free
 * space checked (SentenceFetcher 19), the APK is downloaded into cache/updates/update-<version>.apk,
 * resuming a partial one, with its progress in a dialog (OverlayContinuation 7), and checked again.
 * The checked APK goes to [UpdateInstaller].
 */
class UpdateDownloader(@JvmField val activity: Activity) {
    @JvmField
    val context: Context = activity

    /** The update dialog's button: downloads and installs [info] in the activity's scope. */
    fun start(info: UpdateInfo) {
        (activity as LifecycleOwner).lifecycleScope.launch { download(info) }
    }

    private suspend fun findDownloaded(info: UpdateInfo): File? =
        withContext(Dispatchers.IO, AppBackgroundJob(this, info, null, 27) as suspend CoroutineScope.() -> Any?) as File?

    suspend fun download(info: UpdateInfo) {
        var apk = findDownloaded(info)
        if (apk == null) {
            val file = File(File(context.cacheDir, "updates"), "update-${info.version}.apk")
            val required = withContext(Dispatchers.IO, SentenceFetcher(this, info, file, null, 19) as suspend CoroutineScope.() -> Any?) as Long?
            if (required != null) {
                val available = Formatter.formatShortFileSize(context, context.cacheDir.usableSpace)
                AlertDialog.Builder(activity).setTitle(R.string.yomitan_no_space_title)
                    .setMessage(context.getString(R.string.yomitan_no_space_message, Formatter.formatShortFileSize(context, required), available))
                    .setPositiveButton(android.R.string.ok, null).show()
                return
            }
            val job = coroutineContext[Job]
            val progress = DispatchTarget(ThemeUtilsKt.wrapContextWithTheme(activity), context.getString(R.string.install_downloading_generic), "",
                context.getString(android.R.string.cancel), Transformer<Any?, Any?> { job?.cancel() })
            MainThread.post(ActionDispatcher(2, progress))
            try {
                DownloadClient(0).download(info.url, file, true, null, OverlayContinuation(CounterRef(), TimerRef(), this, progress, 7))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w("UpdateDownloader", "update download failed", e)
                Toast.makeText(context, e.message ?: e.toString(), Toast.LENGTH_LONG).show()
                return
            } finally {
                progress.dismiss()
            }
            apk = findDownloaded(info)
            if (apk == null) {
                Toast.makeText(context, ApkVerifier.verify(context, file) ?: file.toString(), Toast.LENGTH_LONG).show()
                file.delete()
                return
            }
        }
        val checked: File = apk
        withContext(Dispatchers.IO) { UpdateInstaller(context).install(checked) }
    }
}
