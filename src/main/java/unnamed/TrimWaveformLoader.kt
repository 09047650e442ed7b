package unnamed

import android.content.Context
import com.lorvirix.ui.WaveformTrimView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the trim waveform in two steps: first the window around [anchorMs] (when there is
 * one), then a scan of the rest of the clip outside that window.
 */
class TrimWaveformLoader(
    private val host: FlushHost,
    private val audioFile: File,
    private val anchorMs: Long?,
    private val totalDurationMs: Long,
    private val appContext: Context
) {
    private var windowStart = 0L
    private var windowEnd = 0L
    suspend fun load() {
        val anchor = anchorMs
        run {
            if (anchor == null) {
                // No anchor: the window is empty, so the remainder scan covers the whole clip.
                windowStart = totalDurationMs
                windowEnd = totalDurationMs
                return@run
            }
            // The window runs from 30 s before the anchor to 5 s after it, clamped to the clip.
            // For example, anchor 10_000 in a 60_000 ms clip gives 0..15_000.
            val start = (anchor - 30_000L).coerceAtLeast(0L)
            val end = (anchor + 5_000L).coerceAtMost(totalDurationMs)
            windowStart = start
            windowEnd = end
            // If the batch is null, the bounds above stay set and the remainder scan still runs.
            // If the result is stale, load returns before any scanning.
            val batch = withContext(Dispatchers.IO) {
                openWindowBatch(
                    audioFile,
                    appContext,
                    anchor,
                    totalDurationMs = totalDurationMs
                )
            } ?: return@run
            // Staleness: the session must still be active and still be loading `audioFile`;
            // otherwise the result is for a window we're no longer showing.
            if (!host.trimSession.isActive() || host.loadedAudioFile != audioFile) return
            host.showItems(batch.items)
            // Converge the trim UI to the window's actual bounds: rebind the stored
            // selection window and re-paint the trim sliders. Skipped when the user has
            // already adjusted the trim so their drags are never moved.
            val e = batch.source
            val conv = (e.startMs) to (e.endMs)
            if (!host.userAdjustedTrim) {
                val prior = host.trimWindow
                if (prior != null) {
                    // Only re-brand the source when it is the game-audio source for the
                    // window we currently hold.
                    val priorSrc = (host.audioSource as? ExplicitSource)
                        ?.takeIf { it.sourceId == "game_audio" }
                    // Re-brand only when the stored window is the one GameAudioSource derives for
                    // this file and key. A window set any other way is left alone.
                    if (priorSrc != null && GameAudioSource.windowFor(audioFile, priorSrc.key) == prior) {
                        host.audioSource = GameAudioSource.branded(
                            audioFile, (e.startMs), (e.endMs))
                        host.trimWindow = conv
                        host.onTrimWindowChanged()
                        if (host.previewAudioFile == audioFile) {
                            val pv: WaveformTrimView? = host.trimView
                            if (pv != null) {
                                val duration = pv.durationMs
                                // A zero duration means the view has no clip loaded. An empty or
                                // inverted window is not applied.
                                if (duration != 0L && e.endMs > e.startMs) {
                                    pv.selectionStartMs = e.startMs.coerceIn(0L, duration)
                                    // The end is raised to at least start plus minSelectionMs,
                                    // capped at the clip's duration, so the selection is not
                                    // narrower than the view's minimum unless the clip ends first.
                                    pv.selectionEndMs = e.endMs.coerceIn(
                                        (pv.selectionStartMs + pv.minSelectionMs).coerceAtMost(pv.durationMs),
                                        pv.durationMs)
                                    pv.onSelectionChanged()
                                    pv.invalidate()
                                }
                            }
                        }
                    }
                }
            }
        }
        // Scan the rest of the clip outside the loaded window.
        val scanJob = ResumableTask(host, audioFile, null, 5)
        withContext(Dispatchers.IO)
        { scanRemainderLiveSyncRun(windowStart, totalDurationMs, windowEnd, audioFile, appContext, scanJob) }
    }
}
