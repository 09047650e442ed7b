package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the bitmap for [position] off the main thread, caches it in [holder] while [slotId]
 * still matches, and shows it on [target] if that still shows [position].
 */
class BitmapLoadCall(
    private val slotId: Int,
    private val holder: BaseDelegate,
    private val position: Int,
    private val target: SentenceViewHolder,
    private val source: ValueMapper,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = withContext(Dispatchers.Default) { source.load(position) }
        if (bitmap == null) return
        // If holder.kind no longer equals slotId, or holder.target is null, the bitmap is neither
        // cached nor shown.
        if (slotId != holder.kind) return
        if (holder.target == null) return
        holder.source.put(position, bitmap)
        // The view holder may show another position by now, so the image is set only if it still
        // shows this one.
        if (target.position() == position) {
            val view = target.icon
            view.setImageBitmap(bitmap)
        }
    }
}
