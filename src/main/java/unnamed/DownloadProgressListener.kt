package unnamed

import android.app.Activity

/** [DownloadClient] under the name the recommended-dictionary download uses. */
typealias FileDownloader = DownloadClient

/**
 * Whether a dictionary download has finished, shared with its [DownloadProgressListener]; [kind]
 * is the id R8 gave the merged holder.
 */
class DownloadState(@JvmField val kind: Int) {
    @Volatile
    @JvmField
    var finished: Boolean = false
}

/**
 * Shows a dictionary download's byte progress in its dialog, on the main thread, until the
 * download is marked finished; without a known total the bar stays indeterminate. [kind] is the
 * id R8 gave the merged callback.
 */
class DownloadProgressListener(
    private val activity: Activity,
    private val state: DownloadState,
    private val progress: ProgressController,
    @JvmField val kind: Int,
) : Transformer<Any?, Any?> {
    override fun transform(obj: Any?): Any? {
        val range = obj as? ByteRange ?: return Unit
        activity.runOnUiThread {
            if (!state.finished) {
                if (range.total > 0L) {
                    progress.setIndeterminate(false)
                    progress.setProgress((range.downloaded * 100L / range.total).toInt())
                } else {
                    progress.setIndeterminate(true)
                }
            }
        }
        return Unit
    }
}
