package unnamed;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TatoebaResponseSerializer implements GeneratedSerializer {
    public static final TatoebaResponseSerializer INSTANCE = new TatoebaResponseSerializer();
    private static final SerialDescriptor descriptor;
    private static final KSerializer resultsSerializer = BuiltinSerializersKt.getNullable(new ArrayListSerializer(ApiSentenceSerializer.INSTANCE));

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.lorvirix.language.TatoebaClient.ApiResponse", INSTANCE, 1);
        serialDescriptor.addElement("results", true);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{resultsSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        List results = null;
        int seenMask = 0;
        while (true) {
            int index = beginStructure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                break;
            }
            if (index != 0) {
                SerializationErrors.throwUnknownField(index);
                return null;
            }
            results = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, resultsSerializer, results);
            seenMask = 1;
        }
        beginStructure.endStructure(serialDescriptor);
        return new TatoebaResponse(seenMask, results);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        TatoebaResponse response = (TatoebaResponse) value;
        List results = response.results;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || results != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, resultsSerializer, results);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
