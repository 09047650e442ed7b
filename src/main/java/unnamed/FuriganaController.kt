package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Furigana mode on one display: takes the captured frames, runs detection on them and keeps the
 * furigana boxes shown, refreshing them (FuriganaRefreshContinuation) when the text under them
 * changes. The frame handling (MultiActionHandler kind 18) and the refresh read and write its state
 * directly; the detection and OCR steps are the implementation's.
 */
abstract class FuriganaController(
    @JvmField val displayId: Int,
    @JvmField val host: OverlayHostPath,
    @JvmField val service: FuriganaRecognizer,
    @JvmField val scope: CoroutineScope,
    @JvmField val frameSupplier: ValueProvider,
) {
    // A running consent request and the refresh job that follows a stable patched frame; while
    // either is active, new frames are dropped.
    @JvmField var consentWaiter: Job? = null
    @JvmField var fallbackWaiter: Job? = null

    // Frames in a row without popup regions, unstable patched frames, and refreshes since the
    // last reset.
    @JvmField var failureCount = 0
    @JvmField var retryCount = 0
    @JvmField var stepCount = 0

    // The reference frame painted over the popup regions, and the popup's offset on the display.
    @JvmField var referenceBitmap: Bitmap? = null
    @JvmField var referenceRegions: Collection<Rect>? = null
    @JvmField var offsetX = 0
    @JvmField var offsetY = 0

    // The text last recognised, the result shown for it, the boxes shown and their overlay views
    // (null when none is shown).
    @JvmField var ocrText: String? = null
    @JvmField var previousResult: Any? = null
    @JvmField var boxes: List<FuriganaBox> = emptyList()
    @JvmField var activeOverlays: List<View>? = null
    @JvmField var ocrPipeline: OcrPipeline? = null
    @JvmField var processing = false

    fun setProcessing(processing: Boolean) {
        this.processing = processing
    }

    fun frameProvider(): FrameProvider? = frameSupplier.get() as FrameProvider?

    fun hasFrameProvider(): Boolean = frameProvider() != null

    fun resetRetries() {
        retryCount = 0
    }

    /** Stops this display's capture loop in [frames]. */
    fun release(frames: FrameProvider) {
        frames.releaseFrame(displayId)
    }

    /** The text as refreshes compare it: without whitespace. */
    fun normalizeText(controller: FuriganaController, text: String): String = text.filterNot { it.isWhitespace() }

    abstract fun handle(frame: CaptureRequest3, trigger: DetectionResult?)

    abstract fun detect(bitmap: Bitmap, frame: Outcome3): DetectionResult

    abstract fun publish(result: DetectionResult, bitmap: Bitmap)

    abstract fun commitResult(frame: Outcome3, result: DetectionResult)

    abstract fun isReady(): Boolean

    abstract fun handleEmpty(trigger: DetectionResult, callback: Any?)

    abstract suspend fun runPipelineFor(
        text: RecognizedText,
        bitmap: Bitmap,
        expectRefresh: Boolean,
        fullScreen: Boolean,
        callback: Any?,
        previous: Any?,
    )

    abstract fun onStepLimitReached()

    companion object {
        /** refreshFurigana for Java callers that hold its continuation. */
        @JvmStatic
        fun renderBitmap(
            controller: FuriganaController,
            bitmap: Bitmap?,
            expectRefresh: Boolean,
            fullScreen: Boolean,
            trigger: DetectionResult?,
            continuation: Continuation<Unit>,
        ): Any? {
            val refresh: suspend () -> Unit = { controller.refreshFurigana(bitmap!!, expectRefresh, fullScreen, trigger!!) }
            return refresh.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}

/** A furigana box shown on the display: the text it was made for, where, and its overlay views. */
class FuriganaBox(
    @JvmField val text: String,
    @JvmField val bounds: Rect,
    @JvmField val overlays: List<View>,
)

/** Recognises a frame for furigana mode, reusing the previous result when the frame has not changed. */
interface FuriganaRecognizer {
    suspend fun recognizeWithMemo(
        bitmap: Bitmap,
        displayId: Int,
        expectRefresh: Boolean,
        fullScreen: Boolean,
        recycleBitmap: Boolean,
    ): FuriganaRecognition
}

/** The recognised text of a frame (null when nothing was found) and the callback its result goes to. */
class FuriganaRecognition(@JvmField val text: RecognizedText?, @JvmField val callback: Any?)

/** The blocks of a recognised text with their bounds. */
class OcrTextLayout(@JvmField val blocks: List<TextRegion>)

/** A capture path, asked through its frame source for a fresh capture of a display. */
open class CleanCaptureSource(private val backend: Backend) {
    fun current(): FrameProvider? = backend.frameProvider()
}

/** The API 30+ path, which captures through the accessibility service. */
object AccessibilityCapture : CleanCaptureSource(ModernCaptureBackend)

/** The pre-API-30 path, which captures through MediaProjection. */
object ProjectionCapture : CleanCaptureSource(LegacyCaptureBackend)

/** Asks for the display's next frame to be captured. */
fun FrameProvider.requestCapture(displayId: Int) {
    removeFrame(displayId)
}

/** Drops what is pending for the display, so its next frame is captured anew. */
fun FrameProvider.flush(displayId: Int) {
    removeFrame(displayId)
}
