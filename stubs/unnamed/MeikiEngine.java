// Stands in for the native Meiki OCR engine (Japanese text, both directions): the pictures go to
// ML Kit's text recognizer stand-in (Tesseract) with the Japanese options.
package unnamed;

import android.content.Context;

import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions;

public final class MeikiEngine extends NativeOcrEngine {
    public MeikiEngine(Context context) {
        super(new JapaneseTextRecognizerOptions.Builder().build(),
                new RecognizerSettings(AxisConstraint.BOTH, false, false, false, false, true, false));
    }
}
