package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import java.util.List;

/**
 * Serializer for the OpenAI-compatible model list response: "data", optional, a list of ModelEntry.
 */
public final class OpenAiModelsResponseSerializer implements GeneratedSerializer {
    public static final OpenAiModelsResponseSerializer INSTANCE = new OpenAiModelsResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor responseDescriptor = new PluginGeneratedSerialDescriptor("com.lorvirix.translation.OpenAiBackend.OpenAiModelsResponse", INSTANCE, 1);
        responseDescriptor.addElement("data", true);
        descriptor = responseDescriptor;
    }

    private static KSerializer dataSerializer() {
        return (KSerializer) OpenAiModelsResponse.RESPONSE_SERIALIZERS[0].getValue();
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{dataSerializer()};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        List data = null;
        int seen = 0;
        while (true) {
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                break;
            } else if (index == 0) {
                data = (List) input.decodeSerializableElement(desc, 0, dataSerializer(), data);
                seen |= 1;
            } else {
                ErrorThrowers.throwUnknownField(index);
                return null;
            }
        }
        input.endStructure(desc);
        return new OpenAiModelsResponse(seen, data);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        OpenAiModelsResponse self = (OpenAiModelsResponse) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        if (output.shouldEncodeElementDefault(desc, 0) || !self.data.isEmpty()) {
            output.encodeSerializableElement(desc, 0, dataSerializer(), self.data);
        }
        output.endStructure(desc);
    }
}
