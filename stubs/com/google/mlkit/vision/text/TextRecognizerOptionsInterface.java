// Stand-in for ML Kit's TextRecognizerOptionsInterface: each script's options name the Tesseract languages that read it.
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
    /** Tesseract's -l argument for this script, e.g. "jpn". */
    String getTesseractLanguages();

    /** The BCP-47 tag reported as the recognized language ("und" when the script says nothing). */
    String getRecognizedLanguage();

    /** Whether the script separates words by spaces (line text joins elements with one). */
    boolean isSpaceSeparated();
}
