// Stand-in for ML Kit's TextRecognizerOptions (com.google.mlkit.vision.text.latin): read by Tesseract's "eng" data.
package com.google.mlkit.vision.text.latin;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class TextRecognizerOptions implements TextRecognizerOptionsInterface {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    @Override
    public String getTesseractLanguages() {
        return "eng";
    }

    @Override
    public String getRecognizedLanguage() {
        return "und";
    }

    @Override
    public boolean isSpaceSeparated() {
        return true;
    }

    public static class Builder {
        public TextRecognizerOptions build() {
            return new TextRecognizerOptions();
        }
    }
}
