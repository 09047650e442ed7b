package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for the cloud server's error body: seven optional, nullable elements in the order of
 * EdgeError's fields, named as the server's other bodies are (snake case).
 */
public final class EdgeErrorSerializer implements GeneratedSerializer {
    public static final EdgeErrorSerializer INSTANCE = new EdgeErrorSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.lorvirix.cloud.EdgeError", INSTANCE, 7);
        desc.addElement("error", true);
        desc.addElement("message", true);
        desc.addElement("last_source", true);
        desc.addElement("ended_at", true);
        desc.addElement("version", true);
        desc.addElement("attempts_left", true);
        desc.addElement("retry_after_s", true);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer nullableString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        return new KSerializer[]{nullableString, nullableString, nullableString, nullableString, nullableString,
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE)};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        KSerializer[] children = childSerializers();
        Object[] values = new Object[7];
        CompositeDecoder composite = decoder.beginStructure(desc);
        int seen = 0;
        while (true) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                break;
            }
            if (index < 0 || index > 6) {
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
            values[index] = composite.decodeNullableSerializableElement(desc, index, children[index], values[index]);
            seen |= 1 << index;
        }
        composite.endStructure(desc);
        return new EdgeError(seen, (String) values[0], (String) values[1], (String) values[2], (String) values[3],
                (String) values[4], (Integer) values[5], (Double) values[6]);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        EdgeError value = (EdgeError) obj;
        SerialDescriptor desc = descriptor;
        KSerializer[] children = childSerializers();
        Object[] values = {value.error, value.message, value.lastSource, value.endedAt, value.version, value.attemptsLeft, value.retryAfterS};
        CompositeEncoder composite = encoder.beginStructure(desc);
        for (int i = 0; i < 7; i++) {
            if (composite.shouldEncodeElementDefault(desc, i) || values[i] != null) {
                composite.encodeNullableSerializableElement(desc, i, children[i], values[i]);
            }
        }
        composite.endStructure(desc);
    }
}
