package unnamed

import com.google.mlkit.vision.text.TextRecognition

/** Makes ML Kit's bundled recognizer of a language ready: the fallback when no OCR pack could be had. */
object MlKitPreloader {

    /** Creates and releases the recognizer for the script of [tag]; false when ML Kit cannot make it. */
    @JvmStatic
    fun preloadModels(tag: String, detectionDescriptor: String): Boolean = try {
        TextRecognition.getClient(ScriptRecognizerOptions.defaultOptions.mlKitOptions(tag.substringBefore('-'))).close()
        true
    } catch (e: Exception) {
        false
    }
}
