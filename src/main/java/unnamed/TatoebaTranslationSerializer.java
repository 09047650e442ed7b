package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class TatoebaTranslationSerializer implements GeneratedSerializer {
    public static final TatoebaTranslationSerializer INSTANCE = new TatoebaTranslationSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.lorvirix.language.TatoebaClient.ApiTranslation", INSTANCE, 2);
        serialDescriptor.addElement("text", true);
        serialDescriptor.addElement("lang", true);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{NullableSerializers.nullable(StringSerializer.INSTANCE), NullableSerializers.nullable(StringSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String text = null;
        String lang = null;
        int seenMask = 0;
        while (true) {
            int index = beginStructure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                break;
            } else if (index == 0) {
                text = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, text);
                seenMask |= 1;
            } else if (index == 1) {
                lang = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, lang);
                seenMask |= 2;
            } else {
                SerializationErrors.throwUnknownField(index);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new TatoebaTranslation(seenMask, text, lang);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        TatoebaTranslation translation = (TatoebaTranslation) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || translation.text != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, translation.text);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || translation.lang != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, translation.lang);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
