/*
 * Runs the capture service's repeating OCR loop: each pass captures once, filters the recognized
 * text to allowed characters, and either updates the shared session state or reports no result.
 * The session object carries the last accepted text, image geometry and boxes between passes, and
 * its dirty flag triggers a state reset. The loop waits the configured interval between passes and
 * stops when the scope's Job is no longer active.
 */
package app.ocr

import com.lorvirix.CaptureService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal suspend fun CaptureService.captureLoopJob(scope: CoroutineScope) {
            while (true) {
                val job = scope.coroutineContext[Job]
                // Exits only when a Job exists and is inactive; if the context has no Job, this
                // check never breaks the loop.
                if (job != null && !job.isActive) break
                // While paused, it polls every 100 ms without capturing or waiting the full
                // interval.
                if (paused) {
                    delay(100)
                    continue
                }
                val result = captureOnce(null)
                // The flag is cleared before resetState, so one set of the flag causes exactly one
                // reset.
                if (session.dirty) {
                    session.dirty = false
                    resetState()
                }
                if (result != null) {
                    val filtered = result.recognized.originalText
                        .filter { it.isAllowedChar(allowed) }
                        .toString()
                    // The first result is always accepted because lastText is null. After that,
                    // text that is not similar to the last accepted text is skipped, leaving the
                    // session's text and boxes unchanged.
                    if (session.lastText != null && !CaptureService.isSimilar(session.lastText!!, filtered)) {
                        // Converts the interval from seconds to milliseconds, for example 2 gives
                        // 2000.
                        delay((intervalSeconds() * 1000).toLong())
                        continue
                    }
                    session.lastText = filtered
                    onTextChanged?.invoke(result.recognized)
                    session.imageWidth = result.width
                    session.imageHeight = result.height
                    session.rotation = result.rotation
                    session.density = result.density
                    // zip pairs boxes and texts by index and drops any extras, so 3 boxes with 2
                    // texts yield 2 TextBoxes.
                    session.boxes = result.boxes.zip(result.texts)
                        .map { (bounds, translated) ->
                            TextBox(translated, bounds)
                        }
                } else {
                    onNoResult?.invoke()
                }
                delay((intervalSeconds() * 1000).toLong())
            }
        }
