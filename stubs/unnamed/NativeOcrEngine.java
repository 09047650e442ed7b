// Stands in for the native OCR engines (Meiki, Paddle), which do not load on the JVM: each hands
// its pictures on to ML Kit's text recognizer stand-in (TextRecognition, which runs Tesseract) with
// the options for its script, and reports the settings the engine declares.
package unnamed;

import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public abstract class NativeOcrEngine {
    public final TextRecognizer recognizer;
    public final RecognizerSettings settings;

    public NativeOcrEngine(TextRecognizerOptionsInterface options, RecognizerSettings settings) {
        this.recognizer = TextRecognition.getClient(options);
        this.settings = settings;
    }

    public void close() {
        this.recognizer.close();
    }
}
