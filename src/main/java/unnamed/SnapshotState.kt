package unnamed

import com.lorvirix.model.OcrProvenance

/** The state of a snapshot read (camera) or an image read (import), as the review panel shows it. */
sealed interface SnapshotState

/** No text was found: [message] tells so; [path] is the saved picture. */
class NoTextSnapshot(
    @JvmField val message: String,
    @JvmField val provenance: OcrProvenance?,
    @JvmField val path: String?,
) : SnapshotState

/** The text is read and shown while its translation runs. */
class TranslatingSnapshot(
    @JvmField val text: String,
    @JvmField val segments: List<*>,
    @JvmField val provenance: OcrProvenance?,
    @JvmField val layout: SnapshotLayout,
) : SnapshotState

/** The text with its translations, laid out over the saved picture. */
class TranslatedSnapshot(
    @JvmField val text: String,
    @JvmField val segments: List<*>,
    @JvmField val translations: List<GroupTranslation>,
    @JvmField val path: String?,
    @JvmField val provenance: OcrProvenance?,
    @JvmField val sourceLabel: String,
    @JvmField val layout: SnapshotLayout,
) : SnapshotState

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
