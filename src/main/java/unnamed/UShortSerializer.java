/*
 * Serializer for unsigned 16-bit values. The value travels as a plain short through an inline
 * descriptor named kotlin.UShort, built over ShortSerializer.
 */
package unnamed;

public final class UShortSerializer implements BinarySerializer {
    public static final UShortSerializer INSTANCE = new UShortSerializer();
    public static final NullableSerialDescriptor descriptor = InlinePrimitiveDescriptor.InlinePrimitiveDescriptor(ShortSerializer.INSTANCE, "kotlin.UShort");

    @Override // unnamed.BinarySerializer
    public final Object deserialize(Decoder decoder) {
        // The decoded short's bits are wrapped in UShortValue unchanged, matching serialize, which
        // writes the same 16 bits back.
        short value = decoder.decodeInline(descriptor).decodeShort();
        return new UShortValue(value);
    }

    @Override // unnamed.BinarySerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // unnamed.BinarySerializer
    public final void serialize(ValueEncoder valueEncoder, Object value) {
        short data = ((UShortValue) value).data;
        valueEncoder.beginGroup(descriptor).writeShort(data);
    }
}
