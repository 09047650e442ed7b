/*
 * Runs on-device text recognition on a bitmap and converts the raw groups, lines, words and
 * characters into result objects in the bitmap's own coordinates. The engine is chosen from the
 * two volatile flags, the language, and whether a 64-bit process has the native library loaded.
 * runOcrPass then runs on Dispatchers.Default, using resultCache both for cached passes and for
 * releasing scaled copies. Raw boxes are divided by the pass's scale, and a result is returned
 * only when the joined text is not blank.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Process
import android.util.Log
import com.lorvirix.model.TextSegments
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OcrProcessor {

    /** Enables the fast recognition path for Japanese. */
    @Volatile
    var fastPathEnabled = true

    /** Enables the native recognition engine for Japanese on 64-bit devices. */
    @Volatile
    var nativeEngineEnabled = false

    /**
     * Shared by every call on this instance. Lookups are keyed by the pass key together with the
     * language and settings.
     */
    @JvmField val resultCache = OcrRecognizerCache()

    suspend fun recognizeRegions(
        bitmap: Bitmap,
        lang: Language,
        ocrApiLevel: Int,
        recognizerOptions: RecognizerOptions =
            if (LanguageProfiles.getProfile(lang).ocrLang in LatinScriptLanguages.codes) {
                LatinRecognizerOptions.defaultOptions
            } else {
                ScriptRecognizerOptions.defaultOptions
            },
        regionOfInterest: RegionOfInterest? = null,
        settings: OcrSettings,
        debug: Boolean = false,
    ): OcrResult? {
        val ocrLang = LanguageProfiles.getProfile(lang).ocrLang
        val cachedPass = { key: String -> resultCache.get(key, lang, settings) }
        val releaseScaled = { scaled: Bitmap -> resultCache.release(bitmap, scaled) }
        // The native engine needs every condition at once: its flag, Japanese, a 64-bit process
        // and a loaded library handle.
        val useNativeEngine = if (nativeEngineEnabled && lang == Language.JA) {
            Process.is64Bit() && NativeOcrLibrary.handle != null
        } else {
            false
        }
        // Decided independently of the native engine, so both can be requested for the same
        // Japanese call.
        val useFastJapanese = fastPathEnabled && lang == Language.JA
        val recognize: suspend (Bitmap) -> RawOcrResult? = { input ->
            recognizeOnDevice(input, useFastJapanese, ocrLang, ocrApiLevel, debug, useNativeEngine, lang, settings)
        }
        // The recognition pass runs on the Default dispatcher, keeping it off the caller's thread.
        val raw: RawOcrResult? = withContext(Dispatchers.Default) {
            runOcrPass(
                cachedPass, releaseScaled, bitmap, recognizerOptions,
                ocrLang, ocrApiLevel, regionOfInterest, recognize,
            )
        }

        if (raw != null) {
            val rawGroups = raw.groups
            val scale = raw.scale
            val engine = raw.engine
            val usedFastPath = raw.usedFastPath
            // Map the recognized groups back to the coordinates of the input bitmap.
            val groups = rawGroups.mapIndexed { groupIndex, group ->
                val text = group.text
                val groupBounds = group.bounds
                // For example, at scale 2 a raw left edge of 300 maps back to 150. At scale 1 the
                // same Rect instance is returned.
                val bounds = scaleRect(groupBounds, scale)
                val orientation = group.orientation
                val alignment = group.alignment
                val lines = group.lines.map { line ->
                    val box = line.box
                    // A box counts as upright only when its angle is exactly 0. Upright lines
                    // report oriented width and height as 0.
                    val upright = box.angleDeg == 0f
                    OcrLineResult(
                        text = line.text,
                        bounds = scaleRect(box.bounds, scale),
                        groupIndex = groupIndex,
                        words = line.words.map { word ->
                            OcrWord(word.text, scaleRect(word.box.bounds, scale))
                        },
                        chars = line.chars.map { char ->
                            OcrChar(char.index, scaleRect(char.box.bounds, scale), char.text)
                        },
                        orientation = line.orientation,
                        lineHeightPx = line.lineHeightPx,
                        originDeg = box.angleDeg,
                        orientedWidth = if (!upright) scaleCoordinate(box.width, scale) else 0f,
                        orientedHeight = if (!upright) scaleCoordinate(box.height, scale) else 0f,
                        fontSizePx = line.fontSizePx,
                    )
                }
                OcrGroup(
                    group.angleDeg,
                    scaleCoordinate(group.orientedWidth, scale),
                    scaleCoordinate(group.orientedHeight, scale),
                    alignment,
                    orientation,
                    bounds,
                    if (group.drawBounds === groupBounds) {
                        scaleRect(groupBounds, scale)
                    } else {
                        scaleRect(group.drawBounds, scale)
                    },
                    text,
                    lines,
                )
            }
            // Segments are built from the per-group texts, while fullText joins the raw group
            // texts with spaces and trims the result.
            val segments = TextSegments.ofGroupTexts(groups.map { it.text })
            val fullText = rawGroups.joinToString(" ") { it.text }.trim()
            val result = OcrResult(fullText, segments, groups, null, engine, usedFastPath)
            // A blank recognition returns null, exactly as a failed pass does.
            if (!fullText.isBlank()) {
                Log.d(TAG, "OCR raw: ${groups.size} groups")
                return result
            }
        }
        return null
    }

    companion object {
        private const val TAG = "DetectionLog"

        /**
         * The instance property below is delegated to this holder, whose lambda constructs the
         * OcrProcessor.
         */
        @JvmField
        val textSegmentsLazy: FilterFlag<OcrProcessor> = FilterFlag { OcrProcessor() }

        val instance by textSegmentsLazy

        /**
         * Divides by the scale, so 90 at scale 1.5 becomes 60. Zero values and scale 1 are
         * returned unchanged.
         */
        private fun scaleCoordinate(value: Float, scale: Float): Float {
            if (scale == 1f || value == 0f) {
                return value
            }
            return value / scale
        }

        /**
         * Each edge is divided by the scale and truncated toward zero by toInt, so 301 at scale 2
         * gives 150.
         */
        private fun scaleRect(rect: Rect, scale: Float): Rect {
            if (scale == 1f) {
                return rect
            }
            return Rect(
                (rect.left / scale).toInt(),
                (rect.top / scale).toInt(),
                (rect.right / scale).toInt(),
                (rect.bottom / scale).toInt(),
            )
        }
    }
}
