/*
 * Converts doubles to and from encoders and decoders through one shared instance and descriptor.
 * Serializing reads any Number's double value, and deserializing boxes the decoded double.
 */
package unnamed;

// Serializer for the kotlin.Double primitive.
public final class DoubleSerializer implements BinarySerializer {

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        // Any Number is accepted: an Integer 3 is written as 3.0.
        encoder.encodeDouble(((Number) value).doubleValue());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return Double.valueOf(decoder.decodeDouble());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR ;

    static {
        // The descriptor pairs the kotlin.Double name with ResultKind.STATE_4.
        DESCRIPTOR = new PrimitiveDescriptor("kotlin.Double", ResultKind.STATE_4);
    }
}
