/*
 * Wraps a string as ResolvableText with value semantics: two instances are equal when their
 * strings are equal, hashCode follows the string, and toString prints Text(value=<string>).
 */
package unnamed;

public final class TextValue implements ResolvableText {
    public final String value;

    public TextValue(String value) {
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextValue)) {
            return false;
        }
        TextValue textValue = (TextValue) other;
        return Intrinsics.areEqual(this.value, textValue.value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return CommonHelpers.concatStrings("Text(value=", this.value, ")");
    }
}
