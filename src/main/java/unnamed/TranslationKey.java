/*
 * Key made of a text plus source and target strings, with equality over all three, a derived hash
 * and a labeled string form.
 */
package unnamed;

public final class TranslationKey {
    public final String text;
    public final String source;
    public final String target;

    public TranslationKey(String text, String source, String target) {
        this.text = text;
        this.source = source;
        this.target = target;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TranslationKey)) {
            return false;
        }
        TranslationKey translationKey = (TranslationKey) obj;
        // ObjectEquality.areEqual compares the three fields pair by pair; any mismatch makes the
        // keys unequal.
        if (!ObjectEquality.areEqual(this.text, translationKey.text) || !ObjectEquality.areEqual(this.source, translationKey.source) || !ObjectEquality.areEqual(this.target, translationKey.target)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // text and target are dereferenced directly, so both must be non-null for hashing;
        // FormatUtils.combineStringHash combines source's hash starting from text's hash times 31.
        return this.target.hashCode() + FormatUtils.combineStringHash(this.text.hashCode() * 31, 31, this.source);
    }

    @Override
    public final String toString() {
        StringBuilder buildConcatFive = FormatUtils.buildConcatFive("Key(text=", this.text, ", source=", this.source, ", target=");
        return FormatUtils.appendTwoAndGet(this.target, ")", buildConcatFive);
    }
}
