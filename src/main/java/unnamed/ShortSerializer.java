/*
 * Stateless serializer for Kotlin Short values. Decoding reads one short from the decoder, and the
 * shared descriptor is named kotlin.Short.
 */
package unnamed;

public final class ShortSerializer implements BinarySerializer {
    public static final ShortSerializer INSTANCE = new ShortSerializer();
    public static final PrimitiveDescriptor shortDescriptor = new PrimitiveDescriptor("kotlin.Short", ResultKind.STATE_8);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeShort();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return shortDescriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        // Any Number is narrowed with shortValue(). For example, Integer 70000 wraps to 4464.
        encoder.writeShort(((Number) value).shortValue());
    }
}
