package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

/**
 * Serializer for one entry of Gemini's model list: "name" and "supportedGenerationMethods", both optional.
 */
public final class EntrySerializer implements GeneratedSerializer {
    public static final EntrySerializer INSTANCE = new EntrySerializer();
    private static final KSerializer methodsSerializer = new ArrayListSerializer(StringSerializer.INSTANCE);
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor entryDescriptor = new PluginGeneratedSerialDescriptor("com.lorvirix.translation.GeminiBackend.GeminiModelsResponse.ModelEntry", INSTANCE, 2);
        entryDescriptor.addElement("name", true);
        entryDescriptor.addElement("supportedGenerationMethods", true);
        descriptor = entryDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, methodsSerializer};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String name = null;
        List methods = null;
        int seen = 0;
        while (true) {
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                break;
            } else if (index == 0) {
                name = input.decodeStringElement(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                methods = (List) input.decodeSerializableElement(desc, 1, methodsSerializer, methods);
                seen |= 2;
            } else {
                ErrorThrowers.throwUnknownField(index);
                return null;
            }
        }
        input.endStructure(desc);
        return new GeminiModelEntry(seen, name, methods);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        GeminiModelEntry self = (GeminiModelEntry) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        if (output.shouldEncodeElementDefault(desc, 0) || !ObjectEquality.areEqual(self.name, "")) {
            output.encodeStringElement(desc, 0, self.name);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || !self.supportedMethods.isEmpty()) {
            output.encodeSerializableElement(desc, 1, methodsSerializer, self.supportedMethods);
        }
        output.endStructure(desc);
    }
}
