/*
 * Piece of text flagged as separator or not; two segments are equal when both the text and the
 * flag match, and the hash combines the same two.
 */
package app.dictionary2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

public final class TextSegment {
    public final String text;
    public final boolean isSeparator;

    public TextSegment(String text, boolean isSeparator) {
        // text passes through cf.j before it is stored.
        cf.j("text", text);
        this.text = text;
        this.isSeparator = isSeparator;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TextSegment)) {
            return false;
        } else {
            TextSegment segment = (TextSegment)other;
            String otherText = segment.text;
            if (!cf.d(this.text, otherText)) {
                return false;
            } else if (this.isSeparator != segment.isSeparator) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        // text is dereferenced, so null throws; Boolean.hashCode gives 1231 for true and 1237 for
        // false, so text "a" as a separator hashes to 97 * 31 + 1231 = 4238.
        int textHash = this.text.hashCode();
        int hash = textHash * 31;
        return hash + Boolean.hashCode(this.isSeparator);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("TextSegment(text=");
        builder.append(this.text);
        builder.append(", isSeparator=");
        builder.append(this.isSeparator);
        builder.append(")");
        return builder.toString();
    }
}
