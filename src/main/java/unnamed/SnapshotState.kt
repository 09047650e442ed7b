package unnamed

import com.lorvirix.model.OcrProvenance

/**
 * The state of a snapshot read (camera), under the names the camera session publishes it by: the
 * states the review panel's pill reads (ViewModelAction), as the image import publishes them.
 */
typealias SnapshotState = BaseResult
/** No text was found: the message tells so, with the saved picture's path. */
typealias NoTextSnapshot = NoText
/** The text is read and shown while its translation runs. */
typealias TranslatingSnapshot = TranslatingState

/**
 * The image import publishes the states the result panels read (ViewModelAction, UiActionHandler):
 * in progress, text read and translating, translated (OcrImportUtils.translatedState), no text,
 * failed.
 */
typealias OcrUiState = BaseResult
typealias OcrProgress = InProgressMessage
typealias OcrNoText = NoText
typealias OcrSourceReady = TranslatingState

/** A failed read, with the failure's message (as StatusCompletion words it for the camera). */
fun OcrFailed(cause: Throwable): FailedResult4 = FailedResult4(cause.message ?: "Unknown error")
