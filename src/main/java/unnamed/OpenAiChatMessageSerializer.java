/*
 * kotlinx.serialization serializer for a chat response message with one optional, nullable string
 * element named content. deserialize reads it into an OpenAiChatMessage together with a bitmask of
 * seen fields; serialize writes it back only when it is non-null or when the encoder asks for
 * defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class OpenAiChatMessageSerializer implements GeneratedSerializer {

    private static final SerialDescriptor descriptor;

    /**
     * INSTANCE is assigned before the static block runs, so the descriptor below is built with a
     * non-null serializer reference.
     */
    public static final OpenAiChatMessageSerializer INSTANCE = new OpenAiChatMessageSerializer();

    static {
        GeneratedDescriptor serialDescriptor = new GeneratedDescriptor("com.lorvirix.translation.OpenAiBackend.OpenAiChatResponse.Message", INSTANCE, 1);
        serialDescriptor.addElement("content", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{NullableSerializers.nullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String resultBase = null;
        int i = 0;
        boolean z = true;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's end-of-structure signal, so the loop ends once every present
            // element has been read.
            if (decodeElementIndex == -1) {
                z = false;
            } else {
                // Index 0, content, is the only known element; any other index goes to
                // throwUnknownField.
                if (decodeElementIndex != 0) {
                    ErrorThrowers.throwUnknownField(decodeElementIndex);
                    return null;
                }
                // The previous value is handed back to the decoder and i becomes 1 to mark content
                // as seen, e.g. {"content":"hi"} gives (1, "hi") and {} gives (0, null).
                resultBase = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, resultBase);
                i = 1;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new OpenAiChatMessage(i, resultBase);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        OpenAiChatMessage message = (OpenAiChatMessage) value;
        String content = message.content;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // A null content is skipped unless the encoder is set to encode defaults; a non-null
        // content is always written.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || content != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, content);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
