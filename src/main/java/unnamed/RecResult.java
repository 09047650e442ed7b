/*
 * Immutable recognition result holding text, a per-character list and a confidence, compared and
 * hashed by all three.
 */
package unnamed;

import java.util.List;

public final class RecResult {
    public final float confidence;
    public final List chars;
    public final String text;

    /**
     * Arguments come confidence first; nothing is null-checked here, yet equals and hashCode call
     * methods on text directly.
     */
    public RecResult(float confidence, String text, List chars) {
        this.text = text;
        this.chars = chars;
        this.confidence = confidence;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RecResult) {
                RecResult other = (RecResult) obj;
                // Float.compare makes NaN equal to NaN and separates 0.0 from −0.0, which matches
                // Float.hashCode below.
                if (this.text.equals(other.text) && this.chars.equals(other.chars) && Float.compare(this.confidence, other.confidence) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 × the text hash, folded with chars by combineListHash, plus the
        // confidence hash.
        int iCombineListHash = SessionStateNames.combineListHash(31 * this.text.hashCode(), 31, this.chars);
        return Float.hashCode(this.confidence) + iCombineListHash;
    }

    @Override
    public final String toString() {
        return SessionStateNames.appendFloatAndGet(new StringBuilder("RecResult(text=").append(this.text).append(", chars=").append(this.chars).append(", confidence="),
                this.confidence, ")");
    }
}
