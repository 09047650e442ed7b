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
 * Serializer for Gemini's model list response: "models", optional, a list of ModelEntry.
 */
public final class GeminiModelsResponseSerializer implements GeneratedSerializer {
    public static final GeminiModelsResponseSerializer INSTANCE = new GeminiModelsResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor responseDescriptor = new PluginGeneratedSerialDescriptor("com.lorvirix.translation.GeminiBackend.GeminiModelsResponse", INSTANCE, 1);
        responseDescriptor.addElement("models", true);
        descriptor = responseDescriptor;
    }

    private static KSerializer modelsSerializer() {
        return (KSerializer) GeminiModelsResponse.cachedSerializers[0].getValue();
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{modelsSerializer()};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        List models = null;
        int seen = 0;
        while (true) {
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                break;
            } else if (index == 0) {
                models = (List) input.decodeSerializableElement(desc, 0, modelsSerializer(), models);
                seen |= 1;
            } else {
                ErrorThrowers.throwUnknownField(index);
                return null;
            }
        }
        input.endStructure(desc);
        return new GeminiModelsResponse(seen, models);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        GeminiModelsResponse self = (GeminiModelsResponse) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        if (output.shouldEncodeElementDefault(desc, 0) || !self.models.isEmpty()) {
            output.encodeSerializableElement(desc, 0, modelsSerializer(), self.models);
        }
        output.endStructure(desc);
    }
}
