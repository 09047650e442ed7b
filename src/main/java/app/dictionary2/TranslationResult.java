/*
 * Records one translation: the source text, its segments, the translated text, a timestamp, and an
 * optional screenshot path and note. copy builds a new instance field by field from an existing
 * one under a bit mask, and equals, hashCode and toString each cover all six fields in the same
 * order.
 */
package app.dictionary2;

import androidx.lifecycle.w_2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

import java.util.List;

public final class TranslationResult {
    public final String originalText;
    public final List segments;
    public final String translatedText;
    public final String timestamp;
    public final String screenshotPath;
    public final String note;

    /**
     * Only originalText, segments and translatedText pass through cf.j here; timestamp,
     * screenshotPath and note are stored without a check.
     */
    public TranslationResult(String originalText, List segments, String translatedText, String timestamp, String screenshotPath, String note) {
        cf.j("originalText", originalText);
        cf.j("segments", segments);
        cf.j("translatedText", translatedText);
        this.originalText = originalText;
        this.segments = segments;
        this.translatedText = translatedText;
        this.timestamp = timestamp;
        this.screenshotPath = screenshotPath;
        this.note = note;
    }

    // Each set bit in mask keeps that field from result; unset bits take the given text or null.
    public static TranslationResult copy(
        TranslationResult result,
        String originalText,
        String translatedText,
        int mask
    ) {
        // Bits map to fields in declaration order: 1 originalText, 2 segments, 4 translatedText, 8
        // timestamp, 16 screenshotPath, 32 note. Mask 63 keeps every field of result, while mask
        // 62 takes the originalText argument and keeps the rest.
        String newOriginalText = originalText;
        if ((mask & 1) != 0) {
            newOriginalText = result.originalText;
        }

        // Only originalText and translatedText have arguments; segments, timestamp, screenshotPath
        // and note become null when their bit is clear.
        List newSegments = null;
        if ((mask & 2) != 0) {
            newSegments = result.segments;
        }

        String newTranslatedText = translatedText;
        if ((mask & 4) != 0) {
            newTranslatedText = result.translatedText;
        }

        String newTimestamp = null;
        if ((mask & 8) != 0) {
            newTimestamp = result.timestamp;
        }

        String newScreenshotPath = null;
        if ((mask & 16) != 0) {
            newScreenshotPath = result.screenshotPath;
        }

        String newNote = null;
        if ((mask & 32) != 0) {
            newNote = result.note;
        }

        // Unlike the constructor, timestamp also passes through cf.j here, before the
        // constructor's own checks run.
        cf.j("originalText", newOriginalText);
        cf.j("segments", newSegments);
        cf.j("translatedText", newTranslatedText);
        cf.j("timestamp", newTimestamp);
        return new TranslationResult(newOriginalText, newSegments, newTranslatedText, newTimestamp, newScreenshotPath, newNote);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TranslationResult)) {
            return false;
        } else {
            TranslationResult result = (TranslationResult)other;
            String otherOriginalText = result.originalText;
            // Returns false at the first field that fails cf.d, checking fields in declaration
            // order.
            if (!cf.d(this.originalText, otherOriginalText)) {
                return false;
            } else if (!cf.d(this.segments, result.segments)) {
                return false;
            } else if (!cf.d(this.translatedText, result.translatedText)) {
                return false;
            } else if (!cf.d(this.timestamp, result.timestamp)) {
                return false;
            } else if (!cf.d(this.screenshotPath, result.screenshotPath)) {
                return false;
            } else if (!cf.d(this.note, result.note)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        // originalText, translatedText and timestamp are dereferenced directly, so a null in any
        // of them throws NullPointerException; screenshotPath and note are nullable and count as
        // 0.
        int textHash = this.originalText.hashCode();
        int hash = textHash * 31;
        hash = w_2.d(this.segments, hash, 31);
        textHash = this.translatedText.hashCode();
        hash = (hash + textHash) * 31;
        hash = (hash + this.timestamp.hashCode()) * 31;
        String value = this.screenshotPath;
        int noteHash = 0;
        int pathHash;
        if (value == null) {
            pathHash = 0;
        } else {
            pathHash = value.hashCode();
        }

        // From here textHash holds the running total and hash is reused for the note's hash, which
        // is added last with no multiplier.
        textHash = (hash + pathHash) * 31;
        value = this.note;
        hash = noteHash;
        if (value != null) {
            hash = value.hashCode();
        }

        return textHash + hash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("TranslationResult(originalText=");
        builder.append(this.originalText);
        builder.append(", segments=");
        builder.append(this.segments);
        builder.append(", translatedText=");
        builder.append(this.translatedText);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(", screenshotPath=");
        builder.append(this.screenshotPath);
        builder.append(", note=");
        builder.append(this.note);
        builder.append(")");
        return builder.toString();
    }
}
