/*
 * Immutable value that pairs a token's surface text with the form used for lookup and an optional
 * reading. Equality and hashing use all three fields.
 */
package app.dictionary;

import unnamed.Checks;

import formatting.Appenders;

public final class TokenWithReading {
    public final String lookupForm;
    public final String reading;
    public final String surface;

    /**
     * The arguments are surface, lookupForm and reading, in that order. Only the first two are
     * checked; reading may be null.
     */
    public TokenWithReading(String str, String str2, String str3) {
        Checks.requireParam("surface", str);
        Checks.requireParam("lookupForm", str2);
        this.surface = str;
        this.lookupForm = str2;
        this.reading = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TokenWithReading)) {
            return false;
        }
        TokenWithReading tokenWithReading = (TokenWithReading) obj;
        return Checks.equal(this.surface, tokenWithReading.surface) && Checks.equal(this.lookupForm, tokenWithReading.lookupForm) && Checks.equal(this.reading, tokenWithReading.reading);
    }

    @Override
    public final int hashCode() {
        // The hash follows the usual multiplier-31 pattern, (surface·31 + lookupForm)·31 +
        // reading. A null reading contributes 0, matching equals, which treats two null readings
        // as equal.
        int hashCode = (this.lookupForm.hashCode() + (this.surface.hashCode() * 31)) * 31;
        String str = this.reading;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TokenWithReading(surface=");
        builder.append(this.surface);
        builder.append(", lookupForm=");
        builder.append(this.lookupForm);
        builder.append(", reading=");
        // The reading is appended through appendNullable, and the closing parenthesis is passed
        // along with it.
        return Appenders.appendNullable(builder, this.reading, ")");
    }
}
