/*
 * Does one of two cleanup jobs chosen by variant. Variant 0 gathers the referenced images on the
 * background dispatcher, passes them to a sweep on the image store's dispatcher, and logs any
 * failure instead of throwing. Variant 1 deletes each listed image from storage and from the
 * cache, then signals the owner.
 */
package unnamed

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Variant 0 runs the history image sweep and logs failures; variant 1 deletes the given images and signals the owner. */
internal class HistorySweepLambda(
    private val variant: Int,
    private val context: Context?,
    private val paths: List<String>?,
    private val owner: HistoryDeleteHost?,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? = if (variant == 0) {
        runCatching {
            val ctx = context!!
            val referenced = withContext(AppDispatchers.background) { ReferencedImagesLambda(2, ctx)(this) }
            withContext(HistoryImageStore.dispatcher) { ImageSweepLambda(9, referenced, ctx)(this) }
        }
            .onFailure { failure ->
                logWithPrefix("sweep failed: ", failure.message, "HistoryImageStore")
            }
        Unit
    } else {
        val host = owner!!
        // Null paths skip deletion, but the completion signal still fires.
        if (paths != null) {
            for (path in paths) {
                StoredImage(path).delete(host.context)
                ImageCache.getInstance(host.context).evict(path)
            }
        }
        host.completion.signal()
        Unit
    }
}
