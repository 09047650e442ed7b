package unnamed;

import android.graphics.Bitmap;

/**
 * A text recognizer that crops and masks run through (FuriganaAnnotator.cropAndAnnotate); the name
 * also carries the detached window's geometry helpers, which HyMt2ModelSupport holds.
 */
public interface OcrEngine {
    /** Recognizes the text of the (cropped, masked) bitmap as the request asks. */
    RecognizeOutput recognize(Bitmap bitmap, RecognizeRequest request);

    static int clampIndex(int value, int min, int max) {
        return HyMt2ModelSupport.clampIndex(value, min, max);
    }

    static int computeTextPadding(int width, float density) {
        return HyMt2ModelSupport.computeTextPadding(width, density);
    }

    /** The glossary's dictionaries (StructuredCss), under the name the glossary builders call. */
    static java.util.Map toLanguageMap(java.util.List senses) {
        return StructuredCss.toDictionaryMap(senses);
    }

    static String buildDictionaryCss(java.util.Map dictionaries, java.util.Map styles) {
        return StructuredCss.buildDictionaryCss(dictionaries, styles);
    }
}
