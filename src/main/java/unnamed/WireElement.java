package unnamed;

/** One word of a cloud OCR line: its text and its box. */
public final class WireElement {
    public final String text;
    public final WireBox bounds;

    /** Deserialization constructor: bits 0 and 1 of mask stand for text and bounds, both required. */
    public WireElement(int mask, String text, WireBox bounds) {
        if (3 != (mask & 3)) {
            SerializationChecks.throwMissingFields(mask, 3, WireElementSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.text = text;
        this.bounds = bounds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WireElement)) {
            return false;
        }
        WireElement rhs = (WireElement) other;
        return Intrinsics.areEqual(this.text, rhs.text) && Intrinsics.areEqual(this.bounds, rhs.bounds);
    }

    @Override
    public int hashCode() {
        return this.bounds.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "WireElement(text=" + this.text + ", bounds=" + this.bounds + ")";
    }
}
