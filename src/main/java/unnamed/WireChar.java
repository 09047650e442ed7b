/*
 * Serializable value of a character string, its WireBox bounds and an int offset, with value-based
 * equals, hashCode and toString.
 */
package unnamed;

public final class WireChar {
    public static final SerializerProvider4 Companion = new SerializerProvider4();
    public final String ch;
    public final WireBox bounds;
    public final int offset;

    public WireChar(int mask, String ch, WireBox bounds, int offset) {
        // All three fields are required when deserializing
        if (7 != (mask & 7)) {
            // For example, mask 5 lacks bit 2, so throwMissingFields reports element 1 of
            // MapAdapter's descriptor.
            SerializationChecks.throwMissingFields(mask, 7, MapAdapter.INSTANCE.getDescriptor());
            throw null;
        }
        this.ch = ch;
        this.bounds = bounds;
        this.offset = offset;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WireChar)) {
            return false;
        }
        WireChar rhs = (WireChar) other;
        if (!Intrinsics.areEqual(this.ch, rhs.ch)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bounds, rhs.bounds)) {
            return false;
        }
        return this.offset == rhs.offset;
    }

    @Override
    public int hashCode() {
        // ch and bounds are hashed without null checks, so both must be non-null here.
        return (((this.ch.hashCode() * 31) + this.bounds.hashCode()) * 31) + Integer.hashCode(this.offset);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("WireChar(ch=").append(this.ch).append(", bounds=").append(this.bounds).append(", offset=");
        // appendIntAndString adds the offset and then the closing parenthesis.
        return CommonHelpers.appendIntAndString(builder, this.offset, ")");
    }
}
