package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

/** Which ML Kit recognizer an OCR pass reads the picture with. */
sealed class RecognizerOptions {
    /** The key the recognizer client is kept under. */
    abstract fun key(ocrLang: String): String

    /** The ML Kit options of that recognizer. */
    abstract fun mlKitOptions(ocrLang: String): TextRecognizerOptionsInterface
}

/** ML Kit's Latin recognizer, whatever the language. */
class LatinRecognizerOptions private constructor() : RecognizerOptions() {
    override fun key(ocrLang: String): String = LATIN_KEY

    override fun mlKitOptions(ocrLang: String): TextRecognizerOptionsInterface = TextRecognizerOptions.DEFAULT_OPTIONS

    companion object {
        const val LATIN_KEY = "latin"

        @JvmField
        val defaultOptions = LatinRecognizerOptions()
    }
}

/** ML Kit's recognizer for the script of the OCR language: Japanese, Chinese or Korean, else Latin. */
class ScriptRecognizerOptions private constructor() : RecognizerOptions() {
    override fun key(ocrLang: String): String = when (ocrLang) {
        "ja", "zh", "ko" -> ocrLang
        else -> LatinRecognizerOptions.LATIN_KEY
    }

    override fun mlKitOptions(ocrLang: String): TextRecognizerOptionsInterface = when (key(ocrLang)) {
        "ja" -> JapaneseTextRecognizerOptions.Builder().build()
        "zh" -> ChineseTextRecognizerOptions.Builder().build()
        "ko" -> KoreanTextRecognizerOptions.Builder().build()
        else -> TextRecognizerOptions.DEFAULT_OPTIONS
    }

    companion object {
        @JvmField
        val defaultOptions = ScriptRecognizerOptions()
    }
}

/** The part of the picture an OCR pass keeps groups from, in the picture's coordinates. */
class RegionOfInterest(@JvmField val rect: Rect)

/**
 * The recognizer clients [OcrProcessor] reuses, one per recognizer key, and the release of the
 * scaled copies its passes make.
 */
class OcrRecognizerCache {
    private val clients = HashMap<String, TextRecognizer>()

    /** The client for [key] (a [RecognizerOptions.key]), created on first use. */
    @Synchronized
    fun get(key: String, lang: Category2, settings: OcrSettings?): TextRecognizer =
        clients.getOrPut(key) { TextRecognition.getClient(ScriptRecognizerOptions.defaultOptions.mlKitOptions(key)) }

    /** The client that reads [lang], created ahead of its first pass. */
    fun lookup(lang: Category2, store: SettingsStore): TextRecognizer {
        val ocrLang = LanguageProfiles.getProfile(lang).ocrLang
        val options = if (ocrLang in LatinScriptLanguages.codes) LatinRecognizerOptions.defaultOptions
            else ScriptRecognizerOptions.defaultOptions
        return get(options.key(ocrLang), lang, null)
    }

    /** Recycles [scaled] once a pass is done with it, unless it is the caller's [bitmap]. */
    fun release(bitmap: Bitmap, scaled: Bitmap) {
        if (scaled !== bitmap && !scaled.isRecycled) {
            scaled.recycle()
        }
    }
}
