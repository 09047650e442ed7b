package unnamed;

import com.lorvirix.model.PendingTranslation;

/**
 * A captured sentence as it goes to Anki: the original and translated text, the screenshot, the
 * source language, the pending translation, the capture time (null when unknown), the sentence's
 * word plan and the extra context text.
 */
public final class SentenceNote {
    public final String originalText;
    public final String translatedText;
    public final String screenshotPath;
    public final Category2 sourceLanguage;
    public final PendingTranslation pendingTranslation;
    public final Long createdAt;
    public final ParsedWords plan;
    public final String extra;

    public SentenceNote(String originalText, String translatedText, String screenshotPath, Category2 sourceLanguage, PendingTranslation pendingTranslation, Long createdAt, ParsedWords plan, String extra) {
        this.originalText = originalText;
        this.translatedText = translatedText;
        this.screenshotPath = screenshotPath;
        this.sourceLanguage = sourceLanguage;
        this.pendingTranslation = pendingTranslation;
        this.createdAt = createdAt;
        this.plan = plan;
        this.extra = extra;
    }
}
