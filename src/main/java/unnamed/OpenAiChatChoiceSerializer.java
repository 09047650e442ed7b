package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class OpenAiChatChoiceSerializer implements GeneratedSerializer {
    public static final OpenAiChatChoiceSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        OpenAiChatChoiceSerializer serializer = new OpenAiChatChoiceSerializer();
        INSTANCE = serializer;
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.lorvirix.translation.OpenAiBackend.OpenAiChatResponse.Choice", serializer, 1);
        generatedDescriptor.addElement("message", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{NullableSerializers.nullable(OpenAiChatMessageSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder dec = decoder.beginStructure(desc);
        OpenAiChatMessage message = null;
        int seen = 0;
        boolean running = true;
        while (running) {
            int index = dec.decodeElementIndex(desc);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                message = (OpenAiChatMessage) dec.decodeNullableSerializableElement(desc, 0, OpenAiChatMessageSerializer.INSTANCE, message);
                seen = 1;
            } else {
                ErrorThrowers.throwUnknownField(index);
                return null;
            }
        }
        dec.endStructure(desc);
        return new OpenAiChatChoice(seen, message);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        OpenAiChatMessage message = ((OpenAiChatChoice) value).message;
        SerialDescriptor desc = descriptor;
        CompositeEncoder enc = encoder.beginStructure(desc);
        if (enc.shouldEncodeElementDefault(desc, 0) || message != null) {
            enc.encodeNullableSerializableElement(desc, 0, OpenAiChatMessageSerializer.INSTANCE, message);
        }
        enc.endStructure(desc);
    }
}
