/*
 * Wraps one FrameCapture.readFrame call, using the stored source, compress format and quality, as
 * a suspend function that ignores its scope argument.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ReadFrameCoroutine internal constructor(
    private val capture: FrameCapture,
    private val source: OverlayMode,
    private val compressFormat: Int,
    private val quality: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        capture.readFrame(source, compressFormat, quality)
    }
}
