package unnamed

import android.content.Context
import android.os.MessageQueue

/**
 * Once the thread is idle, builds the next pre-warmed WebView for the definition renderers when
 * none is waiting; runs once.
 */
class WarmUpIdleHandler(private val context: Context) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        val pooled = WebViewWarmUpController.holder
        if (pooled == null || pooled.destroyed) {
            WebViewWarmUpController.holder = WebViewHolder.create(context)
        }
        return false
    }
}
