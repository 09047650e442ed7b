package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for one candidate of a Gemini response (GeminiResponse.candidates), carrying an
 * optional {@code content} field.
 */
public final class GeminiCandidateSerializer implements GeneratedSerializer {

    public static final GeminiCandidateSerializer INSTANCE = new GeminiCandidateSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor candidateDescriptor = new PluginGeneratedSerialDescriptor("com.lorvirix.translation.GeminiBackend.GeminiResponse.Candidate", INSTANCE, 1);
        candidateDescriptor.addElement("content", true);
        descriptor = candidateDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{BuiltinSerializersKt.getNullable(ProtoSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder decoder2 = decoder.beginStructure(descriptor2);
        MessageContent content = null;
        // Bit 0 of seenFields records that "content" was decoded.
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
            content = (MessageContent) decoder2.decodeNullableSerializableElement(descriptor2, 0, ProtoSerializer.INSTANCE, content);
            seenFields = 1;
        }
        decoder2.endStructure(descriptor2);
        return new GeminiCandidate(seenFields, content);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        GeminiCandidate self = (GeminiCandidate) value;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder encoder2 = encoder.beginStructure(descriptor2);
        // The null default is skipped unless the format asks for defaults.
        if (encoder2.shouldEncodeElementDefault(descriptor2, 0) || self.content != null) {
            encoder2.encodeNullableSerializableElement(descriptor2, 0, ProtoSerializer.INSTANCE, self.content);
        }
        encoder2.endStructure(descriptor2);
    }
}
