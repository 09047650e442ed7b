/*
 * Immutable value for an outcome with no text. It holds a message, an optional OCR provenance and
 * an optional screenshot path, with value equality, hashing and a readable string.
 */
package unnamed;

import com.lorvirix.model.OcrProvenance;

public final class NoText extends BaseResult {
    public final String message;

    public final OcrProvenance ocrProvenance;

    public final String screenshotPath;

    public NoText(String message, OcrProvenance ocrProvenance, String screenshotPath) {
        this.message = message;
        this.ocrProvenance = ocrProvenance;
        this.screenshotPath = screenshotPath;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        else if (other instanceof NoText) {
            final NoText outer = (NoText) other;
            // message is dereferenced directly, so a null message throws NullPointerException here
            // and in hashCode. The other two fields may be null.
            return this.message.equals(((NoText) other).message)
                    && ObjectEquality.areEqual(this.ocrProvenance, outer.ocrProvenance)
                    && ObjectEquality.areEqual(this.screenshotPath, outer.screenshotPath);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with multiplier 31, counting a null provenance or path as 0.
        // Example: a message hash of 1 with both others null gives (1*31+0)*31+0 = 961.
        int right = (this.message.hashCode() * 31);
        OcrProvenance ocrProvenance = this.ocrProvenance;
        right = (right + (ocrProvenance == null ? 0 : ocrProvenance.hashCode())) * 31;
        String screenshotPath = this.screenshotPath;
        return right + (screenshotPath == null ? 0 : screenshotPath.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NoText(message=");
        sb.append(this.message);
        sb.append(", ocrProvenance=");
        sb.append(this.ocrProvenance);
        sb.append(", screenshotPath=");
        return qo.l(this.screenshotPath, ")", sb);
    }
}
