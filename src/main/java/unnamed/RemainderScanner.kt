/*
 * Finds time segments in the parts of an audio file outside an excluded range and passes each
 * window's results to the sink as they arrive. windows() cuts that remainder into slices. scan()
 * reads each slice's samples, runs them through a decoder and SegmentDetector, and shifts the
 * results to absolute times. Failures end the scan with a log line, but cancellation is still
 * thrown.
 */
package unnamed

import android.content.Context
import android.os.Process
import android.os.SystemClock
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.yield
import java.io.File
import java.io.RandomAccessFile

class RemainderScanner(
    private val excludeStartMs: Long,
    private val durationMs: Long,
    private val excludeEndMs: Long,
    private val audioFile: File,
    private val context: Context,
    private val sink: suspend (segments: List<TimeSegment>) -> Unit
) {
    /**
     * Returns at once in a 32-bit process. Windows are handled in the order windows() lists them:
     * first before the exclusion, moving toward the start, then after it, moving toward the end.
     */
    suspend fun scan() {
        if (!Process.is64Bit()) return
        val ranges = windows()
        if (ranges.isEmpty()) return
        val start = SystemClock.elapsedRealtime()
        var blocks = 0
        var segments = 0
        try {
            // Little-endian int read from header offset 24.
            val sampleRate = RandomAccessFile(audioFile, "r").use { raf ->
                raf.seek(24)
                // readInt reads big-endian, so the bytes are reversed.
                raf.readInt().reverseBytes()
            }
            DecoderFactory.create(context).use { decoder ->
                for ((pos, endPos) in ranges) {
                    // Suspension point between windows, so a cancelled caller stops before the
                    // next window is decoded.
                    yield()
                    val windowMs = endPos - pos
                    // Windows shorter than 500 ms are skipped and are not counted in blocks.
                    if (windowMs < 500) continue
                    val samples = AudioClipUtils.readSamples(audioFile, pos, endPos)
                    if (samples.isEmpty()) continue
                    val local = SegmentDetector.detectSegments(
                        decoder.processAudio(samples.toFloats(sampleRate)), windowMs
                    )
                    // Shift window-relative segments to absolute positions.
                    val adjusted = local
                        .map { (segStart, segEnd) -> TimeSegment(pos + segStart, pos + segEnd) }
                    blocks++; segments += adjusted.size
                    if (adjusted.isNotEmpty()) sink(adjusted)
                }
            }
            Log.i(
                "VoiceLineSnap", "remainder scan: blocks=$blocks segments=$segments" +
                        " excluded=$excludeStartMs..${excludeEndMs}ms of ${durationMs}ms in ${SystemClock.elapsedRealtime() - start}ms"
            )
        } catch (e: LinkageError) {
            logWarning("remainder scan unavailable (native runtime): ", e.message, "VoiceLineSnap")
        } catch (e: CancellationException) {
            // Rethrown before the generic catch so that coroutine cancellation is not logged and
            // swallowed as a failure.
            throw e
        } catch (e: Exception) {
            Log.w("VoiceLineSnap", "remainder scan stopped after $blocks blocks: ${e.message}")
        }
    }

    // Splits the audio outside the excluded range into windows of at most MAX_WINDOW_MS,
    // walking backwards from the exclusion start and forwards from the exclusion end.
    private fun windows(): List<Pair<Long, Long>> = buildList {
        // Example: exclusion 65000..80000 of 120000 gives 35000..65000, 5000..35000, 0..5000, then
        // 80000..110000, 110000..120000.
        var end = excludeStartMs.coerceIn(0, durationMs)
        while (end > 0) {
            val start = (end - MAX_WINDOW_MS).coerceAtLeast(0)
            add(start to end)
            end = start
        }
        var start = excludeEndMs.coerceIn(0, durationMs)
        while (start < durationMs) {
            val end = (start + MAX_WINDOW_MS).coerceAtMost(durationMs)
            add(start to end)
            start = end
        }
    }

    private companion object {
        const val MAX_WINDOW_MS = 30_000L
    }
}
