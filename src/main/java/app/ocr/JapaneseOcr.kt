/*
 * Runs on-device ML Kit Japanese text recognition over a bitmap and turns the result into
 * sentence-level captures. Each recognize call first passes the bitmap through preprocessBitmap,
 * which scales it, makes it grayscale, raises contrast and inverts it when the background is dark.
 * It then submits the bitmap to the instance's recognizer through a suspending bridge. groupLines
 * drops noisy lines and chains vertically adjacent, similarly sized, left-aligned lines into runs,
 * and only runs containing a character accepted by isHighlightChar are kept. recognizeStructured
 * flattens the runs into full text, segments, per-group texts and bounds, while recognizeLines
 * emits one OcrLine per line carrying its group's text. In both, boxes are divided by the
 * preprocess scale to return to source-bitmap coordinates.
 */
package app.ocr

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.util.Log
import app.dictionary2.TextSegment
import app.util.isHighlightChar
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Wrapper around ML Kit Japanese text recognition.
 *
 * Uses the on-device Japanese model for kanji/kana recognition.
 * Groups adjacent text lines into contiguous vertical runs for sentence-level
 * captures, allowing multiple grouped captures per screen.
 */
class JapaneseOcr {

    /**
     * The client carries the Japanese model; recognizeStructured and recognizeLines on the same
     * instance both submit work to it.
     */
    private val recognizer = TextRecognition.getClient(
        JapaneseTextRecognizerOptions.Builder().build()
    )

    companion object {
        /** The one recognizer of the process, as the drag lookup reads it. */
        val instance by lazy { JapaneseOcr() }
        // Matches runs of one or more whitespace characters; the pattern is compiled lazily on
        // first access.
        val normalizer by lazy { Regex("\\s+") }
        /** Arrow and bracket characters that ML Kit sometimes picks up as noise. */
        val ARROW_AND_BRACKET_CHARS = setOf(
            // Geometric triangles/arrows
            '\u25BC', '\u25BD', '\u25B2', '\u25B3', // ▼▽▲△ triangles
            '\u25B8', '\u25BE', '\u25C2', '\u25C0', // ▸▾◂◀ triangles
            '\u25B6', '\u25BA', '\u25C4',           // ▶►◄ triangles
            // Standard arrows
            '\u2193', '\u2191', '\u2190', '\u2192', // ↓↑←→ arrows
            '\u21B5', '\u21A9',                     // ↵↩ arrows
            // Bracket-like characters
            '<', '>', '＜', '＞',                   // angle brackets
            '〈', '〉',                               // CJK angle brackets
            '《', '》',                               // CJK double angle brackets
            '«', '»',                                // guillemets
        )

        /**
         * Returns true if the text is nothing but arrows/brackets
         * with optional whitespace — a false-positive OCR match.
         */
        fun isSymbolOnly(text: String): Boolean {
            val trimmed = text.trim()
            // Empty or whitespace-only text returns false, so it is never counted as symbol noise;
            // "▼ " gives true, while "▼あ" gives false.
            if (trimmed.isEmpty()) return false
            return trimmed.all { it in ARROW_AND_BRACKET_CHARS }
        }

        /**
         * Preprocess a cropped image before OCR to boost accuracy.
         * - Upscale small crops so text is large enough for ML Kit
         * - Convert to desaturated grayscale
         * - Boost luminance contrast (×2)
         * - Invert if background is dark (detected from edge brightness)
         * - Render with bilinear filtering for smooth upscale
         */
        fun preprocessBitmap(bitmap: Bitmap): Bitmap {
            val minDim = minOf(bitmap.width, bitmap.height)
            // Short sides below 1200 px are upscaled toward 1200, capped at ×3; for example, a
            // 400×800 crop gets 1200/400 = 3.
            var scale = if (minDim < 1200) (1200f / minDim).coerceAtMost(3f) else 1f
            val maxPx = 3000f
            // Neither output side may exceed 3000 px. For a 500×1400 crop, 2.4 would give 3360 px
            // in height, so scale becomes min(3000/500, 3000/1400) ≈ 2.14, giving about 1071×3000.
            // Large inputs can end up with a scale below 1.
            if (bitmap.width * scale > maxPx || bitmap.height * scale > maxPx) {
                scale = minOf(maxPx / bitmap.width, maxPx / bitmap.height)
            }

            val outW = (bitmap.width * scale).toInt()
            val outH = (bitmap.height * scale).toInt()
            // Eight samples are taken: the four corners, plus the midpoints of each edge, all
            // inset by 5% of the short side. A 400×800 crop insets by 20 px, giving (20,20),
            // (380,20), (200,780) and so on.
            val edgeSize = (minOf(bitmap.width, bitmap.height) * 0.05f).toInt().coerceAtLeast(1)
            val samplePoints = listOf(
                Pair(edgeSize, edgeSize),
                Pair(bitmap.width - edgeSize, edgeSize),
                Pair(edgeSize, bitmap.height - edgeSize),
                Pair(bitmap.width - edgeSize, bitmap.height - edgeSize),
                Pair(bitmap.width / 2, edgeSize),
                Pair(bitmap.width / 2, bitmap.height - edgeSize),
                Pair(edgeSize, bitmap.height / 2),
                Pair(bitmap.width - edgeSize, bitmap.height / 2),
            )
            // Each sample contributes its integer RGB mean, and the sum is integer-divided by 8.
            // An average below 100 is read as a dark background.
            val avgBrightness = samplePoints.sumOf { (x, y) ->
                val px = bitmap.getPixel(x.coerceIn(0, bitmap.width - 1), y.coerceIn(0, bitmap.height - 1))
                (android.graphics.Color.red(px) + android.graphics.Color.green(px) + android.graphics.Color.blue(px)) / 3
            } / samplePoints.size
            val needsInvert = avgBrightness < 100

            val colorMatrix = ColorMatrix().apply {
                // Saturation 0 maps each pixel to a weighted luminance in all three channels
                // before the contrast step.
                setSaturation(0f)
            }
            val contrast = 2f
            // Each channel becomes 2c − 127.5, so mid-gray 127.5 stays fixed. 64 drops to 0.5, and
            // 200 rises to 272.5, which clamps to 255.
            colorMatrix.postConcat(ColorMatrix(floatArrayOf(
                contrast, 0f, 0f, 0f, (1 - contrast) * 127.5f,
                0f, contrast, 0f, 0f, (1 - contrast) * 127.5f,
                0f, 0f, contrast, 0f, (1 - contrast) * 127.5f,
                0f, 0f, 0f, 1f, 0f
            )))
            if (needsInvert) {
                // Concatenated after the contrast step, each channel becomes 255 − c. Light text
                // on a dark background thus comes out as dark text on light.
                colorMatrix.postConcat(ColorMatrix(floatArrayOf(
                    -1f, 0f, 0f, 0f, 255f,
                    0f, -1f, 0f, 0f, 255f,
                    0f, 0f, -1f, 0f, 255f,
                    0f, 0f, 0f, 1f, 0f
                )))
            }

            // A new ARGB bitmap is always allocated at the output size, and the source bitmap is
            // only read.
            val result = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888)
            val paint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
                colorFilter = ColorMatrixColorFilter(colorMatrix)
            }
            Canvas(result).apply {
                // The canvas transform makes drawing at the origin fill outW×outH.
                // FILTER_BITMAP_FLAG on the paint gives bilinear sampling when scaling.
                if (scale != 1f) scale(scale, scale)
                drawBitmap(bitmap, 0f, 0f, paint)
            }
            return result
        }

        /**
         * Group recognized lines that are vertically adjacent, similarly sized and left-aligned into runs.
         * @param highlightedWord Passed to [isHighlightChar] when filtering low-confidence lines.
         */
        private fun groupLines(highlightedWord: String?, textBlocks: List<Text.TextBlock>): List<List<Text.Line>> {
            // Lines without a bounding box are dropped, so later steps can read boxes from every
            // remaining line.
            val allLines = textBlocks
                .flatMap { it.lines }
                .filter { it.boundingBox != null }
                .filter { line ->
                    val trimmed = line.text.trim()
                    // Lines of at most one character, including empty ones, are kept freely when
                    // their block has a known language. In a block whose language is null or
                    // "und", the character must fall in CJK Unified Ideographs (U+4E00–U+9FFF) or
                    // Extension A (U+3400–U+4DBF). An empty line returns false through
                    // firstOrNull.
                    if (trimmed.length <= 1) {
                        // Single characters in a block of undetermined language are kept only if they are kanji
                        val parentBlock = textBlocks.find { block -> block.lines.contains(line) }
                        val language = parentBlock?.recognizedLanguage
                        if (language == null || language == "und") {
                            val firstChar = trimmed.firstOrNull()?.code ?: return@filter false
                            firstChar in 0x4E00..0x9FFF || firstChar in 0x3400..0x4DBF
                        } else {
                            true
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val jpCount = trimmed.count { isHighlightChar(it, highlightedWord) }
                        val requiredJp = jpCount.toFloat() / trimmed.length
                        if (requiredJp < 0.3f) line.confidence >= 0.35f else true
                    } else {
                        true
                    }
                }
                .sortedBy { it.boundingBox?.top ?: Int.MAX_VALUE }

            if (allLines.isEmpty()) return emptyList()

            val groups = mutableListOf<MutableList<Text.Line>>()

            for (line in allLines) {
                val box = line.boundingBox ?: continue
                val lineHeight = box.height()

                val lastGroup = groups.lastOrNull()
                // The first line, or any line with zero or negative height, starts a new group
                // without comparison.
                if (lastGroup == null || lineHeight <= 0) {
                    groups.add(mutableListOf(line))
                    continue
                }

                val refLine = lastGroup.last()
                val refHeight = refLine.boundingBox?.height() ?: 0
                val verticalGap = box.top - (refLine.boundingBox?.bottom ?: 0)
                val refMaxHeight = max(lineHeight, refHeight)
                // With a reference height of 0 the ratio becomes 1.0, which fails the 0.2 size
                // test and forces a new group.
                val heightRatio = if (refHeight > 0) {
                    abs(lineHeight - refHeight).toDouble() / min(lineHeight, refHeight)
                } else 1.0

                val isSameSize = heightRatio <= 0.2
                // Example with reference height 40 and line height 44: the ratio is 4/40 = 0.1, so
                // the sizes match. Close means a gap of at most (1.4×44).toInt() = 61 px, and a
                // negative gap from overlapping boxes also counts as close. Aligned allows a left
                // offset of at most 66 px.
                val isClose = refMaxHeight > 0 && verticalGap <= (1.4f * refMaxHeight).toInt()
                val threshX = (1.5f * refMaxHeight).toInt()
                // The left edge is compared with the leftmost line in the whole group, not just
                // with the reference line.
                val leftDiff = abs(box.left - (lastGroup.mapNotNull { it.boundingBox?.left }.minOrNull() ?: 0))
                val isAligned = leftDiff <= threshX

                if (isSameSize && isClose && isAligned) {
                    Log.d("OCR-GROUP", "GROUPED: '${line.text.take(20)}' with '${lastGroup.joinToString("") { it.text }.take(20)}' — gap=$verticalGap leftDiff=$leftDiff")
                    lastGroup.add(line)
                } else {
                    val reasons = mutableListOf<String>()
                    if (!isSameSize) reasons.add("size(${lineHeight}vs${refLine.boundingBox?.height()})")
                    if (!isClose) reasons.add("gap($verticalGap>${(1.4f * refMaxHeight).toInt()})")
                    if (!isAligned) reasons.add("align(L${leftDiff}>${threshX})")
                    Log.d("OCR-GROUP", "NOT grouped: '${line.text.take(20)}' after '${lastGroup.joinToString("") { it.text }.take(20)}' — ${reasons.joinToString(", ")}")
                    groups.add(mutableListOf(line))
                }
            }

            return groups
        }
    }

    /** A dictionary word read on the screen: its text there, its dictionary term and reading, its box and its sentence. */
    data class Word(val surface: String, val term: String, val reading: String?, val bounds: Rect, val sentence: String)

    /**
     * Same as recognizeStructured with debug boxes turned off.
     */
    suspend fun recognize(bitmap: Bitmap, highlightedWord: String?, maxTextLength: Int = 0): OcrResult? {
        return recognizeStructured(bitmap, highlightedWord, emitDebugBoxes = false, maxTextLength = maxTextLength)
    }

    suspend fun recognizeStructured(
        bitmap: Bitmap,
        highlightedWord: String?,
        emitDebugBoxes: Boolean = false,
        maxTextLength: Int = 0,
    ): OcrResult? {
        val processedBitmap = preprocessBitmap(bitmap)
        // Boxes from ML Kit are in preprocessed pixels. With processScale 3, a left edge of 300
        // maps back to 100.
        val processScale = processedBitmap.width.toFloat() / bitmap.width
        // submitted turns true only after the listeners are attached. If fromBitmap throws or the
        // coroutine ends first, the finally block recycles the bitmap. Otherwise the completion
        // listener recycles it.
        var submitted = false
        val result = try {
            val inputImage = InputImage.fromBitmap(processedBitmap, 0)
            suspendCancellableCoroutine<Text> { cont ->
                recognizer.process(inputImage)
                    .addOnSuccessListener { cont.resume(it) }
                    .addOnFailureListener { cont.resumeWithException(it) }
                    .addOnCompleteListener { if (processedBitmap != bitmap) processedBitmap.recycle() }
                submitted = true
            }
        } finally {
            // Once the image is submitted, recycling runs when the recognizer has finished with
            // it, on success, failure or cancellation.
            if (!submitted && processedBitmap != bitmap) processedBitmap.recycle()
        }

        // An empty recognition result gives null, as does a result where no group holds a
        // highlight character.
        if (result.textBlocks.isEmpty()) return null

        val allGroups = groupLines(highlightedWord, result.textBlocks)

        val groupsWithMatch: List<List<Text.Line>> = allGroups.filter { group ->
            group.any { line -> line.text.any { isHighlightChar(it, highlightedWord) } }
        }
        if (groupsWithMatch.isEmpty()) return null

        // With a text length limit, narrow groups of four or more lines whose edges don't line up
        // are split into single-line groups sharing the group's horizontal bounds.
        val captures = if (maxTextLength > 0) {
            // The limit is scaled into preprocessed pixels. With maxTextLength 600 and scale 2,
            // maxWidth is 1200, so only groups spanning less than 400 px take the split path.
            val maxWidth = maxTextLength * processScale
            groupsWithMatch.flatMap { group ->
                if (group.size >= 4) {
                    val boxes = group.mapNotNull { it.boundingBox }
                    if (boxes.isNotEmpty() && !(boxes.maxOf { it.right } - boxes.minOf { it.left } >= maxWidth / 3f)) {
                        val avgHeight = boxes.map { it.height() }.average().toFloat()
                        val minLeft = boxes.minOf { it.left }
                        val maxRight = boxes.maxOf { it.right }
                        // All but one box must lie within the average line height of the shared
                        // left and right edges. With 5 boxes the threshold is 4, so a group with
                        // only 3 right-aligned lines is split.
                        val alignThreshold = boxes.size - 1
                        val leftAligned = boxes.count { it.left - minLeft <= avgHeight }
                        val rightAligned = boxes.count { maxRight - it.right <= avgHeight }
                        if (leftAligned < alignThreshold || rightAligned < alignThreshold) {
                            val groupBoxes = group.mapNotNull { it.boundingBox }
                            val groupLeft = groupBoxes.minOf { it.left }
                            val groupRight = groupBoxes.maxOf { it.right }
                            // Each split line becomes its own capture but keeps the group's left
                            // and right edges. Its bounds therefore share the group's horizontal
                            // span.
                            return@flatMap group.map { line -> OcrLineGroup(listOf(line), groupLeft, groupRight) }
                        }
                    }
                }
                // Null edges mean the bounds are computed from the capture's own lines further
                // down.
                listOf(OcrLineGroup(group, null, null))
            }
        } else {
            groupsWithMatch.map { OcrLineGroup(it, null, null) }
        }
        // This capture order fixes the index alignment of groupTexts, groupBounds and the line
        // counts.
        val groups = captures.map { it.lines }

        val fullTextSb = StringBuilder()
        val segments = mutableListOf<TextSegment>()
        val groupTexts = mutableListOf<String>()

        for ((groupIdx, group) in groups.withIndex()) {
            if (groupIdx > 0) {
                fullTextSb.append(" ")
                // Between groups, fullText gets a space, and segments get a "\n\n" segment built
                // with true. Between lines, the separator segment is "\n", and element texts are
                // added with false.
                segments.add(TextSegment("\n\n", true))
            }
            val groupTextSb = StringBuilder()  // concatenated text for this group only

            for ((lineIdx, line) in group.withIndex()) {
                if (lineIdx > 0) {
                    fullTextSb.append(" ")
                    groupTextSb.append(" ")
                    segments.add(TextSegment("\n", true))
                }

                for ((elemIdx, element) in line.elements.withIndex()) {
                    var elemText = element.text
                    // Symbol-only elements are skipped entirely and never reach the text or the
                    // segments.
                    if (isSymbolOnly(elemText)) continue
                    // Only strip | at the start of the line's first element
                    if (elemIdx == 0) {
                        // For an element "|今日は" at the start of a line, this yields "今日は". A line
                        // with a single element gets both the start and end trims, and a '|'
                        // inside the line is kept.
                        elemText = elemText.trimStart('|').trimStart()
                    }
                    // Only strip | at the end of the line's last element
                    if (elemIdx == line.elements.lastIndex) {
                        elemText = elemText.trimEnd('|').trimEnd()
                    }
                    if (elemText.isEmpty()) continue
                    // Elements inside a line are joined with no space, so Japanese text stays
                    // contiguous.
                    fullTextSb.append(elemText)
                    groupTextSb.append(elemText)
                    segments.add(
                        TextSegment(
                            elemText,
                            false,
                        )
                    )
                }
            }
            // Collect this group's concatenated text for separate display
            val groupText = groupTextSb.toString().trim()
            // Blank groups are kept as empty text, so groupTexts stays index-aligned with
            // groupBounds.
            groupTexts.add(groupText)
        }

        val fullText = fullTextSb.toString().trim()
        // Groups can match yet still yield blank text, for example when every element was symbols
        // or pipes; that case returns null.
        if (fullText.isBlank()) return null

        // Group bounding boxes for positioning
        val groupBounds = captures.map { capture ->
            val boxes = capture.lines.mapNotNull { it.boundingBox }
            // Edges set by the split path take precedence, while top and bottom always come from
            // the capture's own lines.
            val l = capture.left ?: boxes.minOf { it.left }
            val r = capture.right ?: boxes.maxOf { it.right }
            val t = boxes.minOf { it.top }
            val b = boxes.maxOf { it.bottom }
            // Dividing by processScale and truncating maps the box back to source-bitmap pixels.
            Rect(
                (l / processScale).toInt(),
                (t / processScale).toInt(),
                (r / processScale).toInt(),
                (b / processScale).toInt(),
            )
        }

        val debugBoxes = if (emitDebugBoxes) {
            // Every block, line and element is recorded whether or not it was grouped, and all
            // stay in preprocessed coordinates. Confidence is −1 below Android S, and a missing
            // language becomes an empty string.
            val blockBoxes = mutableListOf<OcrDebugBox>()
            val lineBoxes = mutableListOf<OcrDebugBox>()
            val elementBoxes = mutableListOf<OcrDebugBox>()
            for (block in result.textBlocks) {
                block.boundingBox?.let { box ->
                    blockBoxes.add(OcrDebugBox(box, text = block.text, language = block.recognizedLanguage ?: ""))
                }
                for (line in block.lines) {
                    val lineConfidence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) line.confidence else -1f
                    line.boundingBox?.let { box ->
                        lineBoxes.add(OcrDebugBox(box, lineConfidence, line.text, line.recognizedLanguage ?: ""))
                    }
                    for (element in line.elements) {
                        val elementConfidence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) element.confidence else -1f
                        element.boundingBox?.let { box ->
                            elementBoxes.add(OcrDebugBox(box, elementConfidence, element.text, element.recognizedLanguage ?: ""))
                        }
                    }
                }
            }
            // Group boxes stay in the preprocessed image's coordinates
            val groupBoxes = groups.map { group ->
                val boxes = group.mapNotNull { it.boundingBox }
                OcrDebugBox(
                    Rect(
                        boxes.minOf { it.left },
                        boxes.minOf { it.top },
                        boxes.maxOf { it.right },
                        boxes.maxOf { it.bottom },
                    )
                )
            }
            // processScale travels with the boxes so a consumer can map them back to the source.
            OcrDebugBoxes(blockBoxes, lineBoxes, elementBoxes, groupBoxes, processScale)
        } else {
            null
        }

        // The lists are copied into ArrayLists, and the per-capture line counts are index-aligned
        // with groupTexts and groupBounds.
        return OcrResult(
            fullText,
            ArrayList(segments),
            ArrayList(groupTexts),
            ArrayList(groupBounds),
            ArrayList(groups.map { it.size }),
            debugBoxes,
        )
    }

    /**
     * Extract individual lines from the grouped OCR results.
     * Each line carries its own bounding box, the index of its group
     * and the full text of that group.
     */
    suspend fun recognizeLines(bitmap: Bitmap, highlightedWord: String?): List<OcrLine>? {
        // Preprocess: scale up for accuracy, desaturate, boost contrast
        val processedBitmap = preprocessBitmap(bitmap)
        // Scale factor of the preprocess upscale, used to map boxes back to source coordinates
        val processScale = processedBitmap.width.toFloat() / bitmap.width

        // The same submit-and-recycle handshake as recognizeStructured applies.
        var submitted = false
        val result = try {
            val inputImage = InputImage.fromBitmap(processedBitmap, 0)
            suspendCancellableCoroutine<Text> { cont ->
                recognizer.process(inputImage)
                    .addOnSuccessListener { cont.resume(it) }
                    .addOnFailureListener { cont.resumeWithException(it) }
                    .addOnCompleteListener { if (processedBitmap != bitmap) processedBitmap.recycle() }
                submitted = true
            }
        } finally {
            if (!submitted && processedBitmap != bitmap) processedBitmap.recycle()
        }
        if (result.textBlocks.isEmpty()) return null

        val groups = groupLines(highlightedWord, result.textBlocks)

        // No maxTextLength splitting happens here, so groupIdx counts the filtered groups
        // directly.
        val filteredGroups = groups.filter { group ->
            group.any { line -> line.text.any { c -> isHighlightChar(c, highlightedWord) } }
        }
        val ocrLines = mutableListOf<OcrLine>()
        for ((groupIdx, group) in filteredGroups.withIndex()) {
            // The group text uses the same symbol skipping and edge '|' trimming as
            // recognizeStructured, with a space between lines.
            val sb = StringBuilder()
            for ((lineIdx, line) in group.withIndex()) {
                if (lineIdx > 0) sb.append(" ")
                for ((elemIdx, element) in line.elements.withIndex()) {
                    var elemText = element.text
                    if (isSymbolOnly(elemText)) continue
                    if (elemIdx == 0) {
                        elemText = elemText.trimStart('|').trimStart()
                    }
                    if (elemIdx == line.elements.lastIndex) {
                        elemText = elemText.trimEnd('|').trimEnd()
                    }
                    if (elemText.isNotEmpty()) sb.append(elemText)
                }
            }
            val groupText = sb.toString().trim()

            for (line in group) {
                val bb = line.boundingBox ?: continue
                // The per-line text joins raw element texts with only symbol-only elements
                // removed, so edge '|' characters stay here.
                val lineText = line.elements
                    .filter { !isSymbolOnly(it.text) }
                    .joinToString("") { it.text }
                // Lines whose remaining text is blank produce no OcrLine, though their text still
                // went into groupText.
                if (lineText.isBlank()) continue

                ocrLines.add(
                    OcrLine(
                        lineText,
                        Rect(
                            (bb.left / processScale).toInt(),
                            (bb.top / processScale).toInt(),
                            (bb.right / processScale).toInt(),
                            (bb.bottom / processScale).toInt(),
                        ),
                        groupIdx,
                        groupText,
                    )
                )
            }
        }
        // If every line was skipped, the result is null rather than an empty list.
        return ocrLines.takeIf { it.isNotEmpty() }
    }
}
