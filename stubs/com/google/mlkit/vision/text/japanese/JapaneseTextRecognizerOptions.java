// Stand-in for ML Kit's JapaneseTextRecognizerOptions (com.google.mlkit.vision.text.japanese): read by Tesseract's "jpn" and "jpn_vert" data (ML Kit reads Japanese across and down the page).
package com.google.mlkit.vision.text.japanese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class JapaneseTextRecognizerOptions implements TextRecognizerOptionsInterface {

    @Override
    public String getTesseractLanguages() {
        return "jpn+jpn_vert";
    }

    @Override
    public String getRecognizedLanguage() {
        return "ja";
    }

    @Override
    public boolean isSpaceSeparated() {
        return false;
    }

    public static class Builder {
        public JapaneseTextRecognizerOptions build() {
            return new JapaneseTextRecognizerOptions();
        }
    }
}
