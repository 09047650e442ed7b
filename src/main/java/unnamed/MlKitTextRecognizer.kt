/*
 * Runs ML Kit text recognition on a frame's bitmap and converts each recognized line into a
 * TextLine. Each line carries one LineGroup with word spans and character boxes, plus an
 * orientation and a crop rectangle. recognize suspends until the ML Kit task reports success or
 * failure. The frame's language decides whether words are joined with spaces. close releases the
 * underlying ML Kit client.
 */
package unnamed

import android.graphics.PointF
import android.graphics.Rect
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

// ML Kit text recognizer: turns a bitmap into TextLines with per-word and
// per-character boxes.
class MlKitTextRecognizer(options: TextRecognizerOptionsInterface) : OcrProvider {

    /**
     * One client is created per instance and is released by close().
     */
    val recognizer: TextRecognizer = TextRecognition.getClient(options)

    override val options: RecognizerSettings =
        RecognizerSettings(AxisConstraint.BOTH, true, true, false, true, false, false)

    override suspend fun recognize(frame: RecognitionFrame): List<TextLine> {
        // The ML Kit Task callbacks resume the coroutine; a failure from ML Kit is rethrown from
        // recognize. The bitmap is passed with rotation 0.
        val visionText = suspendCancellableCoroutine<Text> { continuation ->
            val image = InputImage.fromBitmap(frame.bitmap, 0)
            recognizer.process(image)
                .addOnSuccessListener { continuation.resume(it) }
                .addOnFailureListener { continuation.resumeWithException(it) }
        }
        // Words are joined with spaces only when the language profile exists and is
        // space-separated; an unknown language joins them directly.
        val spaceSeparated = LanguageProfiles.lookup(frame.language)?.spaceSeparated == true

        val result = mutableListOf<TextLine>()
        for (block in visionText.textBlocks) {
            // ML Kit reports "und" when it cannot determine the block's language, and the flag is
            // passed on to every line in the block.
            val indeterminate = block.recognizedLanguage == "und"
            for (line in block.lines) {
                // Lines without a bounding box are dropped.
                val lineBox = line.boundingBox ?: continue
                val text = StringBuilder()
                val spans = mutableListOf<TextSpan>()
                val chars = mutableListOf<CharBox>()
                // offset is the position in the line text being built, so each CharBox index
                // points into lineText. For words "ab" and "cd" joined with a space, "c" gets
                // index 3.
                var offset = 0
                for (element in line.elements) {
                    val word = element.text
                    if (word.isEmpty()) continue
                    if (spaceSeparated && offset > 0) { text.append(' '); offset += 1 }
                    text.append(word)
                    val wordStart = offset
                    offset += word.length
                    element.boundingBox?.let { b ->
                        spans += TextSpan(word, OcrBox(b, b.width().toFloat(), b.height().toFloat(), 0f, false))
                    }
                    val symbols = element.symbols
                    // si only moves forward. Each character searches from the symbol after the
                    // last one it consumed, and skipped symbols are never revisited.
                    var si = 0
                    for (ci in word.indices) {
                        val ch = word[ci]
                        while (si < symbols.size) {
                            val sym = symbols[si++]
                            if (sym.text == ch.toString()) {
                                sym.boundingBox?.let { b ->
                                    chars += CharBox(sym.text, OcrBox(b, b.width().toFloat(), b.height().toFloat(), 0f, false),
                                        wordStart + ci)
                                }
                                break
                            }
                        }
                    }
                }
                val lineText = text.toString()
                // A line whose words were all empty or blank is skipped.
                if (lineText.isBlank()) continue

                val trimmed = line.text.trim()
                // Lines of one character after trimming are always horizontal, because their shape
                // says nothing about direction.
                val shape = if (trimmed.length > 1 && isVertical(line, lineBox)) Orientation.VERTICAL
                            else Orientation.HORIZONTAL
                // A failure reading the corner points is treated as having no corners.
                val corners = try {
                    line.cornerPoints?.map { PointF(it.x.toFloat(), it.y.toFloat()) }
                } catch (_: Throwable) { null }

                val cropRect = ContourFitter.computeCrop(lineBox, corners, shape, 60f)
                // A confidence of 0 or less counts as missing and is stored as -1.
                val lineConfidence = line.confidence.takeIf { it > 0f }

                val group = LineGroup(lineText, cropRect, shape, spans, chars, lineConfidence ?: -1f)
                val genericWords = listOf(group)
                result += TextLine(
                    lineText, cropRect, shape,
                    lineConfidence ?: -1f,
                    genericWords,
                    ScanMode.LINE,
                    indeterminate,
                )
            }
        }
        return result
    }

    /**
     * @return true if the line's angle is near ±90°, or else if its box is
     * more than twice as tall as it is wide
     */
    private fun isVertical(line: Text.Line, lineBox: Rect): Boolean {
        try {
            val deg = line.angle.toDouble()
            // For example, angles of 95 or -75 degrees mark the line as vertical; if reading the
            // angle throws, the box shape decides instead.
            if ((deg in 60.0..120.0) || (deg in -120.0..-60.0)) return true
        } catch (_: Throwable) {
        }
        val w = lineBox.width(); val h = lineBox.height()
        // A box 20 wide and 50 tall gives 2.5, which counts as vertical; a zero width returns
        // false before the division.
        return w > 0 && h.toFloat() / w > 2.0f
    }

    override fun close() {
        recognizer.close()
    }
}
