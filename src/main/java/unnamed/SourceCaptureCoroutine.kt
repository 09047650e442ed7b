/*
 * Replays a saved screenshot through the capture service and resolves a question about a sentence
 * into a published state. The question path builds a prompt, runs the engine while passing partial
 * answers along as they arrive, and turns the result or failure into a single outcome. The three
 * replay paths each get a bitmap from the saved file, wrap it in a CaptureFrame built from the
 * provenance, and hand the new capture to their own owner.
 */
package unnamed

import com.lorvirix.CaptureService
import com.lorvirix.MainActivity
import com.lorvirix.model.OcrProvenance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Unless cancellation or a non-Exception throwable escapes, this writes exactly one outcome to
 * resolution.state.
 */
internal suspend fun resolveQuestion(
    scope: CoroutineScope,
    resolution: QuestionResolution,
    sentence: SentenceContext,
    options: QuestionOptions,
    animationsOn: Boolean,
) {
    val question: AskingBase = try {
        val (result, ledger) =
            resolution.engine.compute(PromptBuilder.buildPrompt(sentence, options), animationsOn) { partial ->
                resolution.onPartialAnswer(scope, sentence, partial)
            }
        val spend = ledger.summary()
        // Text becomes Answered with trimmed text, and NoText becomes Unanswered; both carry the
        // ledger summary as spend.
        when (result) {
            is Text -> Answered(sentence, result.text.trim().toString(), spend, result.details)
            NoText -> Unanswered(sentence, spend)
        }
    } catch (e: kotlinx.coroutines.CancellationException) {
        // Cancellation is rethrown ahead of the generic Exception catch, so a cancelled caller
        // never becomes a FailedQuestion.
        throw e
    } catch (e: LedgerReadingException) {
        // A ledger without content counts as absent, which leaves both spend and why null, as in
        // the generic failure.
        val ledger = e.ledger?.takeIf { it.hasContent() }
        val spend = ledger?.summary()
        // The cause is only mapped when the ledger carries content.
        val why = if (ledger != null) e.cause?.let { NetworkErrorMapper.fromThrowable(it) } else null
        FailedQuestion(sentence, spend, why)
    } catch (e: Exception) {
        FailedQuestion(sentence, null, null)
    }
    // Checked after the work, so a scope cancelled meanwhile never overwrites state with a stale
    // outcome.
    scope.ensureActive()
    resolution.state.value = question
}

/**
 * Re-translate a previously captured screenshot and hand the resulting
 * session to the controller.
 */
internal suspend fun TranslationCaptureController.translateCapture(
    savedFilePath: String,
    service: CaptureService,
    provenance: OcrProvenance,
    animationsOn: Boolean,
) {
    // A null from historyBuffer ends the call without starting a capture.
    val bitmap = historyBuffer(savedFilePath) ?: return
    // Missing provenance flags default to system UI included and own overlays excluded, the same
    // defaults used by the other two replays.
    attachSession(
        service.startCapture(
            CaptureFrame(
                bitmap,
                provenance.frameIncludesSystemUi ?: true,
                provenance.frameIncludesOwnOverlays ?: false,
                frameGeometry = provenance.frameGeometry,
            ),
            provenance.displayId,
            provenance.region,
            provenance.sourceLangId,
            animationsOn = animationsOn,
        )
    )
}

/**
 * Re-translate a previously captured screenshot into the pill.
 */
internal suspend fun CapturePillController.translateFromPill(
    service: CaptureService,
    provenance: OcrProvenance,
    animationsOn: Boolean,
    savedFilePath: String,
) {
    // The file is decoded on the IO dispatcher, and a null bitmap ends the call.
    val bitmap = withContext(Dispatchers.IO) { decodeSavedBitmap(savedFilePath) } ?: return
    // Nothing is bound while the session is paused.
    if (sessionPaused) return
    // The pause check runs after decoding, so a pause that begins during the decode still prevents
    // binding.
    bindSession(
        service.startCapture(
            CaptureFrame(
                bitmap,
                provenance.frameIncludesSystemUi ?: true,
                provenance.frameIncludesOwnOverlays ?: false,
                frameGeometry = provenance.frameGeometry,
            ),
            provenance.displayId,
            provenance.region,
            provenance.sourceLangId,
            animationsOn = animationsOn,
        )
    )
}

/**
 * Re-translate a previously captured screenshot into the main app UI.
 */
internal suspend fun MainActivity.translateIntoMain(
    provenance: OcrProvenance,
    service: CaptureService,
    animationsOn: Boolean,
    savedFilePath: String,
) {
    val bitmap = withContext(Dispatchers.IO) { decodeSavedBitmap(savedFilePath) } ?: return
    pendingDisplayId = provenance.displayId
    pendingRequest = null
    val frame = CaptureFrame(
        bitmap,
        provenance.frameIncludesSystemUi ?: true,
        provenance.frameIncludesOwnOverlays ?: false,
        frameGeometry = provenance.frameGeometry,
    )
    applyCapture(
        service,
        service.startCapture(
            frame,
            provenance.displayId,
            provenance.region,
            provenance.sourceLangId,
            animationsOn = animationsOn,
        ),
        null,
    )
}
