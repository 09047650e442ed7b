/*
 * An immutable value for one tapped span of text, holding its range, lookup form, an optional
 * reading and an optional token; equality and hashing use all four.
 */
package unnamed;

public final class TapSpan {
    public final TextRange range;
    public final String lookupForm;
    public final String reading;
    public final TokenSpan token;

    public TapSpan(TextRange textRange, String str, String str2, TokenSpan tokenSpan) {
        // Range and lookup form must be non-null, since getClass throws on null; reading and token
        // may be null.
        textRange.getClass();
        str.getClass();
        this.range = textRange;
        this.lookupForm = str;
        this.reading = str2;
        this.token = tokenSpan;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TapSpan) {
                TapSpan other = (TapSpan) obj;
                if (KotlinChecks.areEqual(this.range, other.range) && KotlinChecks.areEqual(this.lookupForm, other.lookupForm) && KotlinChecks.areEqual(this.reading, other.reading) && KotlinChecks.areEqual(this.token, other.token)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each field is folded in with a factor of 31, and nulls count as 0, so spans that are
        // equal under equals always hash alike.
        int hash = (HashHelper.mix(this.range.hashCode() * 31, 31, this.lookupForm) + (this.reading == null ? 0 : this.reading.hashCode())) * 31;
        return (this.token == null ? 0 : this.token.hashCode()) + hash;
    }

    public final String toString() {
        return "TapSpan(range=" + this.range + ", lookupForm=" + this.lookupForm + ", reading=" + this.reading + ", token=" + this.token + ")";
    }
}
