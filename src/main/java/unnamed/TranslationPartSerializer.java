package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;
import java.util.Map;

/**
 * Serializer for the cloud server's translation part. part, schema_version and
 * translation_status are required (mask 11); the others are optional.
 */
public final class TranslationPartSerializer implements GeneratedSerializer {
    public static final TranslationPartSerializer INSTANCE = new TranslationPartSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.lorvirix.cloud.TranslationPart", INSTANCE, 7);
        desc.addElement("part", false);
        desc.addElement("schema_version", false);
        desc.addElement("frame_id", true);
        desc.addElement("translation_status", false);
        desc.addElement("translations", true);
        desc.addElement("translation_error", true);
        desc.addElement("timings", true);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        LazyValue[] lazies = TranslationPart.childSerializers;
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable((KSerializer) lazies[4].getValue()),
                BuiltinSerializersKt.getNullable(WireTranslationErrorSerializer.INSTANCE),
                (KSerializer) lazies[6].getValue()};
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
        int schemaVersion = 0;
        int seen = 0;
        CompositeDecoder composite = decoder.beginStructure(desc);
        while (true) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                break;
            }
            if (index < 0 || index > 6) {
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
            if (index == 1) {
                schemaVersion = composite.decodeIntElement(desc, 1);
            } else if (index == 0 || index == 3) {
                values[index] = composite.decodeStringElement(desc, index);
            } else if (index == 6) {
                values[6] = composite.decodeSerializableElement(desc, 6, children[6], values[6]);
            } else {
                values[index] = composite.decodeNullableSerializableElement(desc, index, children[index], values[index]);
            }
            seen |= 1 << index;
        }
        composite.endStructure(desc);
        return new TranslationPart(seen, (String) values[0], schemaVersion, (String) values[2], (String) values[3],
                (List) values[4], (WireTranslationError) values[5], (Map) values[6]);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TranslationPart value = (TranslationPart) obj;
        SerialDescriptor desc = descriptor;
        KSerializer[] children = childSerializers();
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeStringElement(desc, 0, value.part);
        composite.encodeIntElement(desc, 1, value.schemaVersion);
        if (composite.shouldEncodeElementDefault(desc, 2) || value.frameId != null) {
            composite.encodeNullableSerializableElement(desc, 2, children[2], value.frameId);
        }
        composite.encodeStringElement(desc, 3, value.translationStatus);
        if (composite.shouldEncodeElementDefault(desc, 4) || value.translations != null) {
            composite.encodeNullableSerializableElement(desc, 4, children[4], value.translations);
        }
        if (composite.shouldEncodeElementDefault(desc, 5) || value.translationError != null) {
            composite.encodeNullableSerializableElement(desc, 5, children[5], value.translationError);
        }
        if (composite.shouldEncodeElementDefault(desc, 6) || !value.timings.isEmpty()) {
            composite.encodeSerializableElement(desc, 6, children[6], value.timings);
        }
        composite.endStructure(desc);
    }
}
