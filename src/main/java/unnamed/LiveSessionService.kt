package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import com.lorvirix.CaptureService

/** The script and direction of a language, as the live session reads them. */
object Languages {
    fun info(language: Category2): ScriptInfo = LanguageProfiles.getProfile(language)

    /** The profile of [language], read for its model code. */
    @JvmStatic
    fun forCode(language: Category2): ScriptInfo = LanguageProfiles.getProfile(language)
}

val ScriptInfo.script: ScriptType get() = scriptType

/** The line keys that no shown box carries. */
object BoxDiff {
    fun diff(keys: List<String>, boxes: List<TextBox>): List<String> {
        val shown = boxes.map { it.key() }.toSet()
        return keys.filter { it !in shown }
    }
}

/** The overlay boxes one shown box is drawn as. */
object OverlayBoxes {
    fun expand(box: TextBox): List<TextBox> = listOf(box)
}

/** The view the live boxes are drawn in, and the line keys that have no box yet. */
class OverlayHint(@JvmField val viewRect: Rect?, @JvmField val missing: List<String>)

/** Draws the partial translations of a pass over the boxes already shown. */
@Suppress("UNUSED_PARAMETER")
class PartialResultHandler(
    private val controller: SessionController,
    private val shown: List<TextBox>,
    private val lines: List<TextLine>,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (List<TextBox>) -> Unit {
    override suspend fun invoke(partial: List<TextBox>) {
        controller.render(shown + partial, lines)
    }
}

/** The screen regions of the lines a pass translates. */
object PendingRegions {
    @Suppress("UNUSED_PARAMETER")
    fun crop(pending: List<PendingLine>, lines: List<TextLine>, handle: OcrHandle?): List<Rect> =
        pending.map { it.line.bounds ?: it.line.box.bounds }
}

/** The recognized lines of a live pass. */
class LiveBlocks(private val lines: List<TextLine>) {
    fun lines(): List<TextLine> = lines
}

/** Where a live pass's lines lie: the crop of the captured frame and the view they are drawn in. */
class LiveLayout(
    @JvmField val handle: OcrHandle?,
    @JvmField val offsetX: Int,
    @JvmField val offsetY: Int,
    @JvmField val captureWidth: Int,
    @JvmField val captureHeight: Int,
    @JvmField val viewWidth: Int,
    @JvmField val viewHeight: Int,
    private val blocks: LiveBlocks,
) {
    fun blocks(): LiveBlocks = blocks
}

/** A live pass's recognition: the layout of its lines (null: no text) and why there was none. */
class LiveRecognition(@JvmField val layout: LiveLayout?, private val status: String?) {
    fun status(): String? = status
}

/** Whether the capture stream is clean of the app's overlays, and whether a one-shot capture holds it. */
class LiveSessionState(private val status: StreamKind, private val held: Boolean) {
    fun status(): StreamKind = status
    fun isHeld(): Boolean = held
}

typealias OverlayStatus = StreamKind

/** The user is dragging or has the popup open. */
@Suppress("UNUSED_PARAMETER")
fun CaptureService.isInteracting(displayId: Int): Boolean {
    if (!lazyPopup.isInitialized()) return false
    val popup = popupController()
    return popup.dragStart != null || popup.popupView != null
}

// Screenshots of the accessibility path come without the projection's stream: they count as clean.
fun CaptureService.sessionState(): LiveSessionState = LiveSessionState(
    if (usesAccessibilityCapture()) StreamKind.CLEAN else captureSessionIfReady()?.streamKind ?: StreamKind.CLEAN,
    isAwaitingCapture(),
)

/** Removes the service's overlay windows, so they stay out of a mirrored capture. */
fun CaptureService.cleanOverlay() {
    overlayHost().removeAll()
}

fun CaptureService.captureLayout(): CaptureLayout = CaptureLayout.OVERLAY

/** The capture chip's check, which hides the chip while a frame is taken. */
val CaptureService.captureGate: Controller? get() = overlayTracker

suspend fun Controller.guard(
    displayId: Int,
    target: FrameProvider,
    capture: suspend () -> CaptureRequest3?,
): CaptureRequest3? = runCheck(displayId, target, capture) as CaptureRequest3?

fun CaptureService.showError(message: String) = showStatusMessage(message)

fun CaptureService.history(): TranslationRecorder = recorder()

/** Records a live translation with the recorder's auto-translation dedup. */
@Suppress("UNUSED_PARAMETER")
fun TranslationRecorder.record(
    source: String,
    translation: String,
    key: String,
    sourceLang: Category2,
    targetLang: String,
    bounds: Rect,
) = recordAutoTranslation(source, translation, bounds, sourceLang, targetLang, null)

/** Removes the live overlay of one display: its results windows; the detached window and the others stay. */
fun OverlayHost3.clearOverlay(displayId: Int) {
    for (window in ArrayList(overlays)) {
        if (window is OverlayWindow2 && window.displayId == displayId && window.view is OverlayHost2) {
            removeOverlayWindow(window.view)
        }
    }
}

/** Recognizes the lines of a live frame of the display. */
@Suppress("UNUSED_PARAMETER")
suspend fun CaptureService.recognize(
    bitmap: Bitmap,
    displayId: Int,
    cropped: Boolean,
    scaled: Boolean,
    live: Boolean,
): LiveRecognition {
    // Only the display's region is read; its lines keep the crop's coordinates and the layout its origin.
    val crop = regionRect(regionForDisplay(displayId) ?: CaptureService.fullScreenRegion, bitmap.width, bitmap.height)
    val part = if (crop.width() == bitmap.width && crop.height() == bitmap.height) bitmap
    else Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height())
    val result = try {
        OcrProcessor.instance.recognizeRegions(
            part, Prefs(this).sourceLanguage(), Build.VERSION.SDK_INT, settings = OcrSettings(this),
        )
    } finally {
        if (part !== bitmap) part.recycle()
    } ?: return LiveRecognition(null, "no text")
    liveReads[displayId] = OcrResult.copy(result, null, null, result.groups.movedBy(crop.left, crop.top), 3)
    val lines = result.lines().map { line ->
        TextLine(
            line.text, OcrBox(line.bounds, line.bounds.width().toFloat(), line.bounds.height().toFloat(), line.angleDeg, false),
            line.orientation, line.confidence, emptyList<Any>(),
        )
    }
    if (lines.isEmpty()) return LiveRecognition(null, "no text")
    val layout = LiveLayout(
        null, crop.left, crop.top, bitmap.width, bitmap.height, bitmap.width, bitmap.height, LiveBlocks(lines),
    )
    return LiveRecognition(layout, null)
}

/** Draws the live boxes of a display, moved by the crop's origin. */
@Suppress("UNUSED_PARAMETER")
fun renderLiveOverlay(
    service: CaptureService,
    boxes: List<TextBox>,
    cropX: Int,
    cropY: Int,
    cropWidth: Int,
    cropHeight: Int,
    animate: Boolean,
    displayId: Int,
    hint: OverlayHint?,
    alpha: Int,
) {
    val moved = boxes.map { box ->
        val r = Rect(box.bounds)
        r.offset(cropX, cropY)
        TextBox.`copy$default`(box, null, r, null, 0f, 0f, 0f, 0, 0, box.drawBounds?.let { Rect(it).apply { offset(cropX, cropY) } }, 63745)
    }
    // A live session's boxes (drawn with a hint) keep the display's last live read, for the pill's other modes.
    OcrOverlayHolder(service, displayId).showResults(ArrayList(moved), if (hint != null) liveReads[displayId] else null, false, false, null, null)
}

/** Each display's last live read, moved onto the display as its boxes are. */
private val liveReads = HashMap<Int, OcrResult>()

/** The forced pre-API-30 path: its frames come from the service's own frame source, built ahead here. */
object LegacyCapture {
    fun prepare() {
        CaptureService.instance?.frameProvider()
    }
}

/**
 * Consent to capture the screen: none is needed while the accessibility service takes the
 * screenshots; otherwise the projection's consent is asked for.
 */
suspend fun OverlayMode.requestConsent(): Boolean {
    val service = CaptureService.instance ?: return false
    return service.usesAccessibilityCapture() || service.captureSession().awaitConsent()
}

/** Whether a game display other than the built-in one is captured (it may show in a window). */
fun OverlayMode.hasWindowedCaptureDisplay(): Boolean =
    CaptureService.instance?.gameDisplayIds?.any { it != android.view.Display.DEFAULT_DISPLAY } == true

/** Settles the projection's stream kind; false when it stays unknown. */
@Suppress("UNUSED_PARAMETER")
suspend fun CaptureService.ensureStreamKind(source: OverlayMode): Boolean =
    captureSession().resolveStreamKind(null) != StreamKind.UNKNOWN
