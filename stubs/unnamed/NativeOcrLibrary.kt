// Stands in for the native OCR library OcrProcessor can use for Japanese on 64-bit devices; no native library loads
// on the JVM, so handle stays null and the native engine is never chosen. recognize hands on to ML Kit's recognizer.
package unnamed

import android.graphics.Bitmap
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
import com.google.android.gms.tasks.Tasks

object NativeOcrLibrary {
    /** The loaded library, or null when it did not load. */
    @JvmStatic
    var handle: Any? = null

    fun recognize(bitmap: Bitmap): Text? {
        if (handle == null) return null
        val client = TextRecognition.getClient(JapaneseTextRecognizerOptions.Builder().build())
        return Tasks.await(client.process(InputImage.fromBitmap(bitmap, 0)))
    }
}
