/*
 * Singleton serializer for long values. It reads with Decoder.decodeLong and writes the value's
 * longValue. It reports a primitive descriptor named "kotlin.Long", which the static block builds
 * together with INSTANCE.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class LongSerializer implements BinarySerializer {
    public static final LongSerializer INSTANCE;

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeLong();
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        // Any Number is accepted and narrowed or widened to long, for example Integer 5 is written
        // as 5L; a value that is not a Number fails with ClassCastException.
        encoder.writeLong(((Number)value).longValue());
    }

    @Override
    public final SerialDescriptor getDescriptor() { return DESCRIPTOR; }

    static {
        LongSerializer instance = new LongSerializer();
        INSTANCE = instance;
        PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Long", ResultKind.STATE_7);
        DESCRIPTOR = descriptor;
    }

    public static final PrimitiveDescriptor DESCRIPTOR;
}
