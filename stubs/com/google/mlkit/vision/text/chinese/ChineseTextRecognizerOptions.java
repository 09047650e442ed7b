// Stand-in for ML Kit's ChineseTextRecognizerOptions (com.google.mlkit.vision.text.chinese): read by Tesseract's "chi_sim+chi_tra" data.
package com.google.mlkit.vision.text.chinese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class ChineseTextRecognizerOptions implements TextRecognizerOptionsInterface {

    @Override
    public String getTesseractLanguages() {
        return "chi_sim+chi_tra";
    }

    @Override
    public String getRecognizedLanguage() {
        return "zh";
    }

    @Override
    public boolean isSpaceSeparated() {
        return false;
    }

    public static class Builder {
        public ChineseTextRecognizerOptions build() {
            return new ChineseTextRecognizerOptions();
        }
    }
}
