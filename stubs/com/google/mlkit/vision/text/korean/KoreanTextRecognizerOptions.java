// Stand-in for ML Kit's KoreanTextRecognizerOptions (com.google.mlkit.vision.text.korean): read by Tesseract's "kor" data.
package com.google.mlkit.vision.text.korean;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class KoreanTextRecognizerOptions implements TextRecognizerOptionsInterface {

    @Override
    public String getTesseractLanguages() {
        return "kor";
    }

    @Override
    public String getRecognizedLanguage() {
        return "ko";
    }

    @Override
    public boolean isSpaceSeparated() {
        return true;
    }

    public static class Builder {
        public KoreanTextRecognizerOptions build() {
            return new KoreanTextRecognizerOptions();
        }
    }
}
