/*
 * Immutable record of a decoded text piece together with an integer character offset and a float
 * firing fraction; it is compared and hashed over all three fields.
 */
package unnamed;

public final class DecodedChar {
    public final int charOffset;
    public final float firingFraction;
    public final String text;

    public DecodedChar(String text, int charOffset, float firingFraction) {
        // Rejects a null text at construction; the other two fields are primitives and cannot be
        // null.
        text.getClass();
        this.text = text;
        this.charOffset = charOffset;
        this.firingFraction = firingFraction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DecodedChar)) {
            return false;
        }
        DecodedChar decodedChar = (DecodedChar) other;
        if (!Intrinsics.areEqual(this.text, decodedChar.text)) {
            return false;
        }
        if (this.charOffset != decodedChar.charOffset) {
            return false;
        }
        // Float.compare is used instead of ==, so two NaN fractions count as equal and 0.0 differs
        // from -0.0, which keeps equals consistent with Float.hashCode below.
        if (Float.compare(this.firingFraction, decodedChar.firingFraction) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.text.hashCode() * 31;
        // The hash folds in text, then charOffset, then firingFraction; the middle step is
        // delegated to CommonHelpers.hashInt.
        int result2 = CommonHelpers.hashInt(this.charOffset, result, 31);
        return Float.hashCode(this.firingFraction) + result2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DecodedChar(text=");
        sb.append(this.text);
        sb.append(", charOffset=");
        sb.append(this.charOffset);
        sb.append(", firingFraction=");
        return SessionStateNames.appendFloatAndGet(sb, this.firingFraction, ")");
    }
}
