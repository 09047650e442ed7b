package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for the content of a Gemini response candidate (MessageContent), carrying an optional
 * {@code parts} list.
 */
public final class ProtoSerializer implements GeneratedSerializer, ValueSerializer {

    public static final ProtoSerializer INSTANCE = new ProtoSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor contentDescriptor = new PluginGeneratedSerialDescriptor("com.lorvirix.translation.GeminiBackend.GeminiResponse.Content", INSTANCE, 1);
        contentDescriptor.addElement("parts", true);
        descriptor = contentDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) MessageContent.childSerializers[0].getValue()};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder decoder2 = decoder.beginStructure(descriptor2);
        KSerializer partsSerializer = (KSerializer) MessageContent.childSerializers[0].getValue();
        List parts = null;
        // Bit 0 of seenFields records that "parts" was decoded.
        int seenFields = 0;
        while (true) {
            int index = decoder2.decodeElementIndex(descriptor2);
            if (index == -1) {
                break;
            }
            if (index != 0) {
                ErrorReporter3.throwUnknownField(index);
                return null;
            }
            parts = (List) decoder2.decodeSerializableElement(descriptor2, 0, partsSerializer, parts);
            seenFields = 1;
        }
        decoder2.endStructure(descriptor2);
        return new MessageContent(seenFields, parts);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        MessageContent self = (MessageContent) value;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder encoder2 = encoder.beginStructure(descriptor2);
        // The empty default is skipped unless the format asks for defaults.
        if (encoder2.shouldEncodeElementDefault(descriptor2, 0) || !self.parts.isEmpty()) {
            encoder2.encodeSerializableElement(descriptor2, 0, (KSerializer) MessageContent.childSerializers[0].getValue(), self.parts);
        }
        encoder2.endStructure(descriptor2);
    }
}
