/*
 * A value key made of text plus two ints. equals and hashCode both use all three fields, so
 * instances can serve as hash keys.
 */
package unnamed;

public final class TextCacheKey {
    public final String text;
    public final int start;
    public final int wrap;

    public TextCacheKey(String text, int start, int wrap) {
        // A null text is rejected here with NullPointerException, so hashCode never calls hashCode
        // on null.
        text.getClass();
        this.text = text;
        this.start = start;
        this.wrap = wrap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextCacheKey)) {
            return false;
        }
        TextCacheKey textCacheKey = (TextCacheKey) obj;
        return RuntimeChecks.areEqual(this.text, textCacheKey.text) && this.start == textCacheKey.start && this.wrap == textCacheKey.wrap;
    }

    @Override
    public final int hashCode() {
        // text's hash is multiplied by 31 and combined with start through ObjectHelpers.mixHash.
        // Then wrap is added, and Integer.hashCode(int) returns the int itself.
        int textHash = this.text.hashCode() * 31;
        int partial = ObjectHelpers.mixHash(this.start, textHash, 31);
        return Integer.hashCode(this.wrap) + partial;
    }

    @Override
    public final String toString() {
        return ObjectHelpers.endDescription(ObjectHelpers.startDescription("Key(text=", this.start, this.text, "", ", wrap="), this.wrap, ")");
    }
}
