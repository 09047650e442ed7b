package unnamed

import android.app.Activity
import android.view.WindowManager
import com.lorvirix.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The on-device model downloader of an activity, for the model [request] names: the download job
 * running for each model id, and the controller that keeps a download going. Its progress is shown
 * in the activity.
 */
class ModelDownloader(
    @JvmField val activity: Activity,
    refresher: ListRefresher,
    @JvmField val request: DownloadRequest,
) : ConsentHost(activity, refresher) {
    @JvmField val activeJobs = HashMap<String, Job>()
    @JvmField val controller = ScreenOnController(activity)

    /**
     * Downloads the model from the catalog under a progress dialog whose cancel stops it
     * (CallbackSwitch 5); progress goes to the dialog (CallbackSwitch 6) and the outcome, or what
     * was thrown, to DispatchRunnable 3 or 4. A download already running for the model is left alone.
     */
    override fun install(source: ModelDownloadSource, config: ConsentConfig) {
        if (activeJobs[request.id]?.isActive == true) return
        val dialog = DispatchTarget(ThemeUtilsKt.wrapContextWithTheme(activity), activity.getString(request.preparingMessageRes), "",
            activity.getString(android.R.string.cancel), CallbackSwitch(this, request, source, 5))
        MainThread.post(ActionDispatcher(2, dialog))
        controller.start()
        val progress = CallbackSwitch(this, dialog, request, 6)
        activeJobs[request.id] = LifecycleScopes.of(activity as androidx.lifecycle.LifecycleOwner).launch(Dispatchers.IO) {
            try {
                val outcome = source.download(Transformer<Any?, Any?> { event ->
                    when (event) {
                        is ByteRange -> progress.c(DownloadBytes(event.downloaded, event.total))
                        is DownloadProgress -> progress.c(event)
                    }
                    Unit
                })
                activity.runOnUiThread(DispatchRunnable(dialog, outcome, request, this@ModelDownloader, 3))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                activity.runOnUiThread(DispatchRunnable(dialog, this@ModelDownloader, request, e, 4))
            } finally {
                controller.stop()
            }
        }
    }
}

/** Keeps the activity's screen on while a download runs, so the download is not stopped with it. */
class ScreenOnController(private val activity: Activity) : DownloadController {
    fun start() = activity.runOnUiThread { activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }

    override fun stop() = activity.runOnUiThread { activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
}
