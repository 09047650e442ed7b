package unnamed

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.Log
import app.ocr.RegionEntry
import com.lorvirix.CaptureService
import com.lorvirix.LorviRixAccessibilityService
import com.lorvirix.R
import com.lorvirix.model.PendingTranslation
import com.lorvirix.model.TextSegment
import com.lorvirix.model.TranslationResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.opencv.android.OpenCVLoader
import org.opencv.core.Mat

/**
 * Reads the region of a captured frame on the display and shows the translated blocks there; the
 * handle's state holds the shown blocks (an empty list when no text was found) once done.
 */
@JvmOverloads
fun CaptureService.startCapture(
    frame: CaptureFrame,
    displayId: Int,
    region: LiveRegion,
    lang: Category2,
    animationsOn: Boolean,
    overScreen: Boolean = true,
): OcrHandle {
    val state = MutableStateFlow<Any?>(null)
    val job = scope.launch {
        state.value = runCapturePipeline(frame, displayId, region, lang, overScreen, null)
    }
    return OcrHandle(state, job)
}

/**
 * A status of the service while no live mode runs (a refused screen-capture consent) ends the
 * home screen's session as a failed step, where the home pane shows its capture's steps.
 */
fun CaptureService.tellHome(message: String) {
    if (!isLive()) homeSession?.set(OcrHandle(MutableStateFlow(FailedResult4(message)), Job()))
}

/**
 * The home screen's capture: the accessibility service's screenshot of the capture display is
 * read in the region handed (a drawn rectangle, a sheet's box), else in its own, and translated.
 * The handle's status starts in progress (DispatchTask3 case 9),
 * then tells the read text, and ends translated, with no text, or failed.
 */
@JvmOverloads
fun CaptureService.captureForHome(handed: RegionEntry? = null): OcrHandle {
    val status = StateHolder(null)
    DispatchTask3(9, status, this).invoke()
    val displayId = resolveDisplayId()
    val region = handed as? LiveRegion ?: displayStyle(displayId)
    val lang = sourceLang ?: AnkiDeckApi(this).sourceLanguage()
    val job = scope.launch {
        val bitmap = LorviRixAccessibilityService.instance?.captureController?.capture(displayId)
        if (bitmap == null) {
            status.value = FailedResult4("no screenshot of display $displayId")
            return@launch
        }
        runCapturePipeline(CaptureFrame(bitmap, true, false, null), displayId, region, lang) { status.value = it }
    }
    job.invokeOnCompletion(StatusCompletion(status, 0))
    return OcrHandle(status, job)
}

/**
 * Reads the region of the frame, shows the translated blocks over it on the display (unless not
 * overScreen) and returns them; onStatus is told the read text, then the translation (or that no
 * text was found).
 */
suspend fun CaptureService.runCapturePipeline(
    frame: CaptureFrame,
    displayId: Int,
    region: LiveRegion,
    lang: Category2,
    overScreen: Boolean = true,
    onStatus: ((BaseResult) -> Unit)?,
): List<TextBox> {
    val source = frame.bitmap
    val crop = regionRect(region, source.width, source.height)
    val bitmap = if (crop.width() == source.width && crop.height() == source.height) {
        source
    } else {
        Bitmap.createBitmap(source, crop.left, crop.top, crop.width(), crop.height())
    }
    val target = OcrOverlayHolder(this, displayId)
    val result = OcrProcessor.instance.recognizeRegions(
        bitmap, lang, Build.VERSION.SDK_INT, settings = OcrSettings(this),
    )
    if (result == null) {
        Log.i("CaptureService", "no text on display $displayId")
        if (bitmap !== source) bitmap.recycle()
        val message = TextFormatUtils.formatBidiString(this, R.string.status_no_text, lang, region.label(this))
        onStatus?.invoke(NoText(message, null, null))
        // A result screen bound to the service (its ResultCallback) shows the message in place of a result.
        @Suppress("UNCHECKED_CAST")
        (onLongPress as Function1<Any?, Any?>?)?.invoke(message)
        return emptyList()
    }
    @Suppress("UNCHECKED_CAST")
    onStatus?.invoke(TranslatingState(result.fullText, result.segments as List<TextSegment>, null, null))
    val blocks = result.groups.map { group ->
        TextRegion(
            group.text, group.bounds, maxOf(1, group.lines.size), group.orientation,
            if (group.alignment == Alignment2.CENTER) Alignment.CENTER else Alignment.LEFT,
            null, group, group.angleDeg, group.orientedWidth, group.orientedHeight,
        )
    }
    val texts = blocks.map { it.text }
    val langs = translator().resolveTarget(lang)
    // The read brings no translations of its own: every text is translated.
    val none = KeyedValueSet(
        langs.source, langs.target,
        StateListBuilder(HashMap(), MutableStateFlow(TranslationEntry(HashMap<Int, String>(), true)), Job()),
        ArrayList<Int?>(texts.indices.toList()),
    )
    OpenCVLoader.initLocal()
    var shown: List<TextBox> = emptyList()
    val onResults: BlocksCallback = onResults@{ boxes ->
        shown = boxes
        if (!overScreen) return@onResults
        // The boxes are the crop's; on the screen they stand at its origin.
        val moved = boxes.map { box ->
            TextBox.`copy$default`(box, null, Rect(box.bounds).apply { offset(crop.left, crop.top) }, null, 0f, 0f, 0f, 0, 0, box.drawBounds?.let { Rect(it).apply { offset(crop.left, crop.top) } }, 63745)
        }
        target.showResults(ArrayList(moved), OcrResult.copy(result, null, null, result.groups.movedBy(crop.left, crop.top), 3), frame.includesSystemUi, frame.includesOwnOverlays, null, null)
    }
    // Colors are sampled from the whole frame, the blocks moved by the crop's origin.
    val captured = CapturedFrame(this, source, Mat())
    try {
        Log.i("CaptureService", "read ${blocks.size} blocks on display $displayId")
        target.translateBlocks(blocks, captured, crop.left, crop.top, onResults, none)
    } finally {
        captured.mat.release()
        if (bitmap !== source) bitmap.recycle()
    }
    // A result screen bound to the service (its ResultCallback) is handed the read text and its translation.
    @Suppress("UNCHECKED_CAST")
    val translated = TranslationResult(
        result.fullText, result.segments as List<TextSegment>, shown.joinToString("\n\n") { it.text },
        SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date()),
        langContext = AnkiDeckApi(this).translationLangContext(lang),
    )
    @Suppress("UNCHECKED_CAST")
    (onTap as Function1<Any?, Any?>?)?.invoke(translated)
    onStatus?.invoke(SceneErrorAction(translated, null))
    return shown
}

/** The region's fractions of a width x height frame in pixels, at least one pixel each way. */
internal fun regionRect(region: RegionEntry, width: Int, height: Int): Rect {
    val left = (region.left * width).toInt().coerceIn(0, width - 1)
    val top = (region.top * height).toInt().coerceIn(0, height - 1)
    val right = (region.right * width).toInt().coerceIn(left + 1, width)
    val bottom = (region.bottom * height).toInt().coerceIn(top + 1, height)
    return Rect(left, top, right, bottom)
}

/** The read's translations come as trace here, the source language override last. */
internal suspend fun GroupTranslator.translate(
    texts: List<String>,
    trace: KeyedValueSet?,
    overrideSource: Category2?,
): List<GroupTranslation> = translateAll(texts, overrideSource, trace)

/**
 * Translates the texts of a deferred capture with the service's translator, from the capture's
 * source language; a capture the history may keep is recorded there, one entry per text.
 */
suspend fun CaptureService.recordTranslationHistory(translation: PendingTranslation): List<GroupTranslation> {
    val results = translator().translateAll(translation.groupTexts, translation.sourceLangId)
    if (translation.historyEligible) {
        val capture = TranslationRecorder.newCaptureId()
        translation.groupTexts.forEachIndexed { index, text ->
            recorder().recordTranslation(
                capture, text, results.getOrNull(index)?.text, null, translation.sourceLangId,
                translation.targetLang, "capture", null, null,
            )
        }
    }
    return results
}

/**
 * Reads the text of the display's capture region (regionForDisplay) in a frame of it (the one-shot path):
 * the crop's place in the frame and the OCR result, or no result and why.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun CaptureService.recognizeText(
    bitmap: Bitmap,
    displayId: Int,
    cropped: Boolean,
    fromCache: Boolean,
    translating: Boolean,
    exclude: Rect?,
): RecognizeResult {
    holdModes[displayId] = if (translating) OverlayMode.TRANSLATION else OverlayMode.FURIGANA
    val crop = regionRect(displayStyle(displayId), bitmap.width, bitmap.height)
    val part = if (crop.width() == bitmap.width && crop.height() == bitmap.height) {
        bitmap
    } else {
        Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height())
    }
    try {
        val result = OcrProcessor.instance.recognizeRegions(
            part, AnkiDeckApi(this).sourceLanguage(), Build.VERSION.SDK_INT, settings = OcrSettings(this),
        )
        if (result == null || result.fullText.isBlank()) {
            return RecognizeResult(null, "no text")
        }
        return RecognizeResult(
            OverlayResult(result, result.fullText, crop.left, crop.top, bitmap.width, bitmap.height, crop.width(), crop.height(), null),
            null,
        )
    } finally {
        if (part !== bitmap) part.recycle()
    }
}

/** Keeps the recognized lines one per entry, so translated segments pair with the lines by index. */
object LineMerger {
    @Suppress("UNUSED_PARAMETER")
    fun merge(lines: List<String>, handle: ImageLease?, extra: Any?): ArrayList<String> = ArrayList(lines)
}

val CaptureService.lineMerger: LineMerger get() = LineMerger

/** Draws the boxes of a one-shot cycle over the crop at left, top of the display. */
@Suppress("UNUSED_PARAMETER")
fun CaptureService.applyOverlayAfterTranslation(
    boxes: List<TextBox>,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    animate: Boolean,
    displayId: Int,
    obstacles: ObstacleSet,
) {
    holdCorners[displayId] = Point(left, top)
    renderLiveOverlay(this, boxes, left, top, right - left, bottom - top, animate, displayId, null, 0)
}

/** The crop corner each display's one-shot boxes were last moved by; its read's groups are moved so too. */
private val holdCorners = HashMap<Int, Point>()

/** The mode each display's hold cycle last read in: FURIGANA when it read without translating (recognizeText). */
private val holdModes = HashMap<Int, OverlayMode>()

/** Groups read from a crop, moved by its corner onto the display as its boxes are (lines and their characters). */
fun List<OcrGroup>.movedBy(dx: Int, dy: Int): List<OcrGroup> {
    fun Rect.moved() = Rect(this).apply { offset(dx, dy) }
    return map { g ->
        OcrGroup(g.angleDeg, g.orientedWidth, g.orientedHeight, g.alignment, g.orientation, g.bounds.moved(), g.drawBounds.moved(), g.text, g.lines.map { l ->
            LineBox(l.text, l.bounds.moved(), l.groupIndex, l.elements, l.symbols.map { CharBox.withBounds(it, it.bounds.moved()) }, l.orientation, l.confidence, l.angleDeg, l.orientedWidth, l.orientedHeight, l.textStart)
        })
    }
}

/** Shows the display's current result in the panel again, now with where its text was read from. */
@Suppress("UNUSED_PARAMETER")
fun CaptureService.updatePanelContent(
    group: OcrResult,
    imagePath: String?,
    displayId: Int,
    cropped: Boolean,
    fromCache: Boolean,
    glossary: List<String>?,
    status: Any?,
) {
    val shown = shownResults[displayId] as RecognizedText? ?: return
    val engine = group.engine
    val label = engine?.let { OverlayCallback(OcrEngineNames.displayName(it, this), OcrEngineNames.identifier(it)) }
    displayResults(displayId, shown.copy(groups = holdCorners[displayId]?.let { group.groups.movedBy(it.x, it.y) } ?: group.groups, mode = holdModes[displayId] ?: OverlayMode.TRANSLATION), null, buildProvenance(label, displayId, true, false), shownTexts[displayId] as String?)
}

/** The translated text of an overlay box, as a one-shot cycle records it. */
val TextBox.text: String get() = translatedText ?: ""

/**
 * Translates the lines of a one-shot crop with the service's translator: one box per OCR line,
 * placed on the line, with an empty text where the line got no translation.
 */
@Suppress("UNUSED_PARAMETER")
class SegmentTranslator(
    private val lines: ArrayList<String>,
    private val onGlossary: suspend (List<String>) -> Unit,
) : OverlayPipeline {
    override suspend fun translate(
        group: OcrResult,
        bitmap: Bitmap,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        onPartial: suspend (List<TextBox>) -> Unit,
    ): List<TextBox> {
        val service = CaptureService.instance ?: return emptyList()
        val results = service.translator().translateAll(lines)
        val boxes = group.lines.mapIndexed { index, line ->
            TextBox(
                results.getOrNull(index)?.text ?: "", Rect(line.bounds), 0, 0, 1, line.text, line.orientation,
                Alignment2.LEFT, line.angleDeg, 0f, 0f, 0f, 0f, null, 262188,
            )
        }
        onPartial(boxes)
        return boxes
    }
}
