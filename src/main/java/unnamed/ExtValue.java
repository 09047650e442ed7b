package unnamed;

public final class ExtValue {

    public static final ExtValueCompanion Companion = new ExtValueCompanion();
    public final String value;

    public ExtValue(int seen, String value) {
        super();
        // Bit 0 of seen marks value as present. When it is absent, value defaults to the empty
        // string.
        if ((seen & 1) != 0) {
            this.value = value;
            return;
        }

        this.value = "";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExtValue)) {
            return false;
        }
        ExtValue that = (ExtValue) other;
        return ObjectChecks.areEqual(this.value, that.value);
    }

    @Override
    public final int hashCode() {
        // Hashes only value, matching equals.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return TextJoin.concat("ExtValue(value=", this.value, ")");
    }

}
