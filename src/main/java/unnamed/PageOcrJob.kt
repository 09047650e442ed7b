/*
 * Runs text recognition on a page bitmap and passes the filtered candidates, the scale and the
 * bitmap sent to the callback. The bitmap goes through scaler unless the session's transaction
 * reports downscaled. Any new bitmap from scaler is recycled once the callback returns or
 * recognition throws.
 */
package unnamed

import android.graphics.Bitmap

/**
 * Recognizes text in [bitmap] and passes the filtered candidates to [callback].
 * A scaled copy of the bitmap is recycled when done.
 */
internal class PageOcrJob(
    private val sourceProvider: TaskRunnable5,
    private val enabledProvider: ActionTask,
    private val bitmap: Bitmap,
    private val scaler: BitmapTransform,
    private val text: String,
    private val size: Int,
    private val options: RegionOfInterest,
    private val callback: KanaHanLineBuilder,
) {
    suspend fun run(): Any? {
        val source = sourceProvider.run()
        val session = source.session
        val enabled = enabledProvider.isEnabled()
        val forwardScale = session.openTransaction().downscaled
        val sent = if (forwardScale) bitmap else scaler.apply(bitmap, enabled)
        // Maps the sent bitmap back to the original: a 2000px page sent at 1000px gives 0.5, and
        // 1f when scaler returns the same object.
        val scale = if (sent === bitmap) 1f else sent.width.toFloat() / bitmap.width.toFloat()
        try {
            val rawCandidates =
                session.execute(RecognitionFrame(sent, text, size, options))
            val candidates =
                CandidateFilter.filterCandidates(text, rawCandidates)
            return callback.invoke(LineInput(candidates, scale, sent, source.config))
        } finally {
            if (sent !== bitmap) sent.recycle()
        }
    }
}
