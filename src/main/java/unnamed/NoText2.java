/*
 * Capture outcome holding a message and an optional OCR provenance, compared by value.
 */
package unnamed;

import com.lorvirix.model.OcrProvenance;

public final class NoText2 extends CaptureOutcome {
    public final String message;
    public final OcrProvenance ocrProvenance;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoText2)) {
            return false;
        }
        NoText2 noText2 = (NoText2) obj;
        // message must be non-null, since equals and hashCode call it directly; a null
        // ocrProvenance matches only another null.
        return this.message.equals(noText2.message) && EqualityUtils.areEqual(this.ocrProvenance, noText2.ocrProvenance);
    }

    @Override
    public final int hashCode() {
        int result = this.message.hashCode();
        OcrProvenance ocrProvenance = this.ocrProvenance;
        int result2 = result * 31;
        // With no provenance the hash is message.hashCode() * 31.
        return result2 + (ocrProvenance == null ? 0 : ocrProvenance.hashCode());
    }

    @Override
    public final String toString() {
        return "NoText(message=" + this.message + ", ocrProvenance=" + this.ocrProvenance + ")";
    }

    /**
     * Provenance comes first and the message second, the reverse of the field order.
     */
    public NoText2(OcrProvenance ocrProvenance, String str) {
        this.message = str;
        this.ocrProvenance = ocrProvenance;
    }
}
