package unnamed

import android.widget.Toast
import com.lorvirix.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine the translation services screen launches to fetch the Bergamot models of a pair:
 * downloads the [missing] packs from the language-pack catalog, then closes [progress] and
 * refreshes the installer's card. (ModelDownloadTask is the LLM catalog model download.)
 */
class BergamotDownloadTask(
    @JvmField val missing: List<*>,
    @JvmField val installer: OfflineModelInstaller,
    @JvmField val progress: ProgressDialogController,
    @JvmField val files: OfflineModelFiles,
    @JvmField val source: String,
    @JvmField val target: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { download() }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun download() {
        val activity = installer.activity
        var done = true
        try {
            for (name in missing) {
                if (!PackDownloader.downloadPack(activity, target, name as String, null)) {
                    done = false
                    break
                }
            }
        } finally {
            progress.dismiss()
            installer.card.setLoading("bergamot", false)
            installer.card.refresh()
        }
        if (!done) {
            Toast.makeText(activity, R.string.bergamot_download_failed, Toast.LENGTH_LONG).show()
        }
    }
}
