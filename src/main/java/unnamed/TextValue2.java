/*
 * Text result whose string comes from content.toString() at construction, so null content throws
 * there. toString returns the text as is, or passes it through JsonStringEscaper when the flag
 * exposed by isReady is true.
 */
package unnamed;

public final class TextValue2 extends TextResult {
    private final boolean isHtml;
    private final String text;

    public TextValue2(boolean isHtml, Object content) {
        this.isHtml = isHtml;
        this.text = content.toString();
    }

    @Override
    public final String describe() {
        return this.text;
    }

    @Override
    public final boolean isReady() {
        return this.isHtml;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires the exact same class rather than instanceof, then compares the flag and the
        // text through tb1.a.
        return object != null && TextValue2.class == object.getClass() && this.isHtml == ((TextValue2) object).isHtml && tb1.a(text, ((TextValue2) object).text);
    }

    @Override
    public int hashCode() {
        int booleanHash = Boolean.hashCode(isHtml);
        return (31 * booleanHash) + this.text.hashCode();
    }

    @Override
    public String toString() {
        boolean raw = this.isReady();
        String description = this.describe();
        if (raw) {
            StringBuilder sb = new StringBuilder();
            JsonStringEscaper.appendEscaped(description, sb);
            return sb.toString();
        }
        return description;
    }
}
