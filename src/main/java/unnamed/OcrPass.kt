package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.SystemClock
import android.util.Log
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.min
import kotlinx.coroutines.suspendCancellableCoroutine

/** One OCR pass over a (possibly scaled) picture: its groups in the scaled picture's pixels. */
data class RawOcrResult(
    val groups: List<RawOcrGroup>,
    val scale: Float,
    val engine: EngineBackend,
    val usedFastPath: Boolean,
)

/** One recognized text block. */
class RawOcrGroup(
    val text: String,
    val bounds: Rect,
    val orientation: Orientation,
    val alignment: Alignment2,
    val lines: List<RawOcrLine>,
    val angleDeg: Float,
    val orientedWidth: Float,
    val orientedHeight: Float,
    val drawBounds: Rect,
)

/**
 * One recognized line. [lineHeightPx] and [fontSizePx] carry what [LineBox] keeps in those places:
 * the line's confidence (-1 when unknown) and its start in the group text.
 */
class RawOcrLine(
    val text: String,
    val box: RawOcrBox,
    val words: List<RawOcrWord>,
    val chars: List<RawOcrChar>,
    val orientation: Orientation,
    val lineHeightPx: Float,
    val fontSizePx: Int,
)

/** A box with its rotation and its size along the rotated axes. */
class RawOcrBox(val bounds: Rect, val width: Float, val height: Float, val angleDeg: Float) {
    constructor(bounds: Rect) : this(bounds, bounds.width().toFloat(), bounds.height().toFloat(), 0f)
}

class RawOcrWord(val text: String, val box: RawOcrBox)

/** One character and its index in the line text. */
class RawOcrChar(val index: Int, val box: RawOcrBox, val text: String)

private const val PASS_TAG = "OcrPass"

/** Pictures whose shorter side is below this are scaled up (at most 3×) before recognition. */
private const val MIN_SIDE_PX = 720

private val japaneseClient: TextRecognizer by lazy {
    TextRecognition.getClient(JapaneseTextRecognizerOptions.Builder().build())
}

/**
 * Scales [bitmap] up when it is small, reads it with [recognize] (the on-device engines) or else with
 * the client [cachedPass] gives for [options], and keeps the groups that touch [regionOfInterest].
 * The scaled copy goes back through [releaseScaled].
 */
internal suspend fun runOcrPass(
    cachedPass: (String) -> TextRecognizer,
    releaseScaled: (Bitmap) -> Unit,
    bitmap: Bitmap,
    options: RecognizerOptions,
    ocrLang: String,
    ocrApiLevel: Int,
    regionOfInterest: RegionOfInterest?,
    recognize: suspend (Bitmap) -> RawOcrResult?,
): RawOcrResult? {
    val shorter = min(bitmap.width, bitmap.height)
    if (shorter <= 0) return null
    val scale = if (shorter < MIN_SIDE_PX) min(MIN_SIDE_PX.toFloat() / shorter, 3f) else 1f
    val scaled = if (scale == 1f) bitmap else Bitmap.createScaledBitmap(
        bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true,
    )
    try {
        val raw = recognize(scaled) ?: run {
            val key = options.key(ocrLang)
            val text = processImage(cachedPass(key), scaled)
            RawOcrResult(toRawGroups(text, ocrLang), 1f, EngineBackend("MLKit", key), false)
        }
        val region = regionOfInterest?.rect?.let {
            Rect((it.left * scale).toInt(), (it.top * scale).toInt(), (it.right * scale).toInt(), (it.bottom * scale).toInt())
        }
        val groups = if (region == null) raw.groups else raw.groups.filter { Rect.intersects(it.bounds, region) }
        return raw.copy(groups = groups, scale = scale)
    } finally {
        releaseScaled(scaled)
    }
}

/**
 * The on-device engines: the engine of the OCR pack the settings' scope selects for [lang] (Meiki or
 * Paddle, through its session), else the native engine when [useNativeEngine], the Japanese recognizer when
 * [useFastJapanese]; null when none applies, so the pass uses its own recognizer.
 */
internal suspend fun recognizeOnDevice(
    bitmap: Bitmap,
    useFastJapanese: Boolean,
    ocrLang: String,
    ocrApiLevel: Int,
    debug: Boolean,
    useNativeEngine: Boolean,
    lang: Category2,
    settings: OcrSettings,
): RawOcrResult? {
    val t0 = SystemClock.elapsedRealtime()
    val pack = OcrModelManager.selectPack(settings.context, lang, settings.scope)
    val session = if (pack is MeikiPack || pack is Paddle) WordLookupFunction(settings.context, 5).c(pack) as ClosableSession? else null
    val result = when {
        session != null -> {
            val lines = session.execute(RecognitionFrame(bitmap, ocrLang, 0, null)) as List<*>
            RawOcrResult(lines.map { toRawGroup(it as TextLine) }, 1f, EngineBackend(OcrEngines.idOf(pack!!), ocrLang), false)
        }
        useNativeEngine -> {
            val text = NativeOcrLibrary.recognize(bitmap) ?: return null
            RawOcrResult(toRawGroups(text, ocrLang), 1f, EngineBackend("Native", ocrLang), false)
        }
        useFastJapanese -> {
            val text = processImage(japaneseClient, bitmap)
            RawOcrResult(toRawGroups(text, ocrLang), 1f, EngineBackend("MLKit", "ja"), true)
        }
        else -> return null
    }
    if (debug) {
        Log.d(PASS_TAG, "${result.engine.name} api=$ocrApiLevel ${result.groups.size} groups in ${SystemClock.elapsedRealtime() - t0} ms")
    }
    return result
}

private suspend fun processImage(recognizer: TextRecognizer, bitmap: Bitmap): Text =
    suspendCancellableCoroutine { continuation ->
        recognizer.process(InputImage.fromBitmap(bitmap, 0))
            .addOnSuccessListener { continuation.resume(it) }
            .addOnFailureListener { continuation.resumeWithException(it) }
    }

/** ML Kit's blocks become groups, its lines lines, its elements words and its symbols characters. */
private fun toRawGroups(text: Text, ocrLang: String): List<RawOcrGroup> = text.textBlocks.mapNotNull { block ->
    val bounds = block.boundingBox ?: return@mapNotNull null
    var from = 0
    val lines = block.lines.mapNotNull { line ->
        val box = line.boundingBox ?: return@mapNotNull null
        val found = block.text.indexOf(line.text, from)
        val start = if (found < 0) from else found
        from = start + line.text.length
        val words = ArrayList<RawOcrWord>()
        val chars = ArrayList<RawOcrChar>()
        var wordFrom = 0
        for (element in line.elements) {
            val wordFound = line.text.indexOf(element.text, wordFrom)
            val wordStart = if (wordFound < 0) wordFrom else wordFound
            wordFrom = wordStart + element.text.length
            element.boundingBox?.let { words += RawOcrWord(element.text, RawOcrBox(it)) }
            var symbolFrom = wordStart
            for (symbol in element.symbols) {
                val symbolFound = line.text.indexOf(symbol.text, symbolFrom)
                val index = if (symbolFound < 0) symbolFrom else symbolFound
                symbolFrom = index + symbol.text.length
                symbol.boundingBox?.let { chars += RawOcrChar(index, RawOcrBox(it), symbol.text) }
            }
        }
        // A line more than twice as tall as wide reads top to bottom; one character says nothing.
        val vertical = line.text.trim().length > 1 && box.height() > box.width() * 2
        RawOcrLine(
            line.text,
            RawOcrBox(box, box.width().toFloat(), box.height().toFloat(), line.angle),
            words,
            chars,
            if (vertical) Orientation.VERTICAL else Orientation.HORIZONTAL,
            line.confidence.takeIf { it > 0f } ?: -1f,
            start,
        )
    }
    if (lines.isEmpty()) return@mapNotNull null
    val vertical = lines.count { it.orientation == Orientation.VERTICAL } * 2 > lines.size
    RawOcrGroup(
        block.text,
        bounds,
        if (vertical) Orientation.VERTICAL else Orientation.HORIZONTAL,
        Alignment2.LEFT,
        lines,
        0f,
        bounds.width().toFloat(),
        bounds.height().toFloat(),
        bounds,
    )
}

/** An engine's line becomes a group of its own, one line long. */
private fun toRawGroup(line: TextLine): RawOcrGroup {
    val bounds = line.box.bounds
    val box = RawOcrBox(bounds, line.box.orientedWidth, line.box.orientedHeight, line.box.angleDeg)
    val raw = RawOcrLine(line.text, box, emptyList(), emptyList(), line.orientation, line.confidence.takeIf { it > 0f } ?: -1f, 0)
    return RawOcrGroup(
        line.text, bounds, line.orientation, Alignment2.LEFT, listOf(raw),
        line.box.angleDeg, box.width, box.height, bounds,
    )
}
