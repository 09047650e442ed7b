// Stands in for the native Paddle OCR engine: the pictures go to ML Kit's text recognizer
// stand-in (Tesseract), with the Chinese options for the CJK recognition pack and the Latin
// options for any other pack.
package unnamed;

import android.content.Context;

import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public final class PaddleEngine extends NativeOcrEngine {
    public final String language;
    public final boolean mobile;

    public PaddleEngine(Context context, String language, boolean mobile) {
        super("paddle-rec-cjk".equals(language)
                        ? new ChineseTextRecognizerOptions.Builder().build()
                        : TextRecognizerOptions.DEFAULT_OPTIONS,
                new RecognizerSettings(AxisConstraint.BOTH, false, false, false, false, true, true));
        this.language = language;
        this.mobile = mobile;
    }
}
