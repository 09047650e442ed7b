package unnamed;

import com.lorvirix.model.PendingTranslation;

/**
 * A result as it is kept in history and sent to Anki: the original text (front), its translation
 * (back), the screenshot, the source language, the pending translation, when it was made (null:
 * unknown), the dictionary plan of the selected words and the extra context text.
 */
public final class AnkiExportResult {
    public final String front;
    public final String back;
    public final String screenshotPath;
    public final Category2 language;
    public final PendingTranslation pendingTranslation;
    public final Long timestamp;
    public final LookupPlan lookupPlan;
    public final String extraText;

    public AnkiExportResult(String front, String back, String screenshotPath, Category2 language, PendingTranslation pendingTranslation, Long timestamp, LookupPlan lookupPlan, String extraText) {
        this.front = front;
        this.back = back;
        this.screenshotPath = screenshotPath;
        this.language = language;
        this.pendingTranslation = pendingTranslation;
        this.timestamp = timestamp;
        this.lookupPlan = lookupPlan;
        this.extraText = extraText;
    }
}
