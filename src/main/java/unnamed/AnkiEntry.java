package unnamed;

import com.lorvirix.model.PendingTranslation;

/**
 * A result as it goes to Anki as a sentence card: the sentence and its translation, the screenshot,
 * the language, the translation still pending, the audio anchor, the looked-up words (null when
 * the lookup has not settled) and the label of the translation's source.
 */
public final class AnkiEntry {
    public final String sentence;
    public final String translation;
    public final String screenshotPath;
    public final Category2 language;
    public final PendingTranslation pendingTranslation;
    public final Long audioAnchorMs;
    public final LookupPlan lookupPlan;
    public final String label;

    public AnkiEntry(String sentence, String translation, String screenshotPath, Category2 language, PendingTranslation pendingTranslation, Long audioAnchorMs, LookupPlan lookupPlan, String label) {
        this.sentence = sentence;
        this.translation = translation;
        this.screenshotPath = screenshotPath;
        this.language = language;
        this.pendingTranslation = pendingTranslation;
        this.audioAnchorMs = audioAnchorMs;
        this.lookupPlan = lookupPlan;
        this.label = label;
    }
}
