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
 * Serializer for a translation part's error: type, attempts and retry_after_s, all optional and
 * nullable, in the order of WireTranslationError's fields.
 */
public final class WireTranslationErrorSerializer implements GeneratedSerializer {
    public static final WireTranslationErrorSerializer INSTANCE = new WireTranslationErrorSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.lorvirix.cloud.WireTranslationError", INSTANCE, 3);
        desc.addElement("type", true);
        desc.addElement("attempts", true);
        desc.addElement("retry_after_s", true);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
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
        Object[] values = new Object[3];
        CompositeDecoder composite = decoder.beginStructure(desc);
        while (true) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                break;
            }
            if (index < 0 || index > 2) {
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
            values[index] = composite.decodeNullableSerializableElement(desc, index, children[index], values[index]);
        }
        composite.endStructure(desc);
        return new WireTranslationError((String) values[0], (Integer) values[1], (Double) values[2]);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WireTranslationError value = (WireTranslationError) obj;
        SerialDescriptor desc = descriptor;
        KSerializer[] children = childSerializers();
        Object[] values = {value.type, value.attempts, value.retryAfterS};
        CompositeEncoder composite = encoder.beginStructure(desc);
        for (int i = 0; i < 3; i++) {
            if (composite.shouldEncodeElementDefault(desc, i) || values[i] != null) {
                composite.encodeNullableSerializableElement(desc, i, children[i], values[i]);
            }
        }
        composite.endStructure(desc);
    }
}
