/*
 * Reads and writes one response part with kotlinx.serialization, as a structure with a single
 * optional string element named text. deserialize loops over element indexes until the end marker,
 * accepts only index 0, and builds a GeminiPart from a presence mask and the text. serialize
 * writes text unless it equals the empty default and the format skips defaults.
 */
package unnamed;


import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for a single part of a Gemini response, carrying an optional {@code text} field.
 */
public final class GeminiPartSerializer implements GeneratedSerializer {

    public static final GeminiPartSerializer INSTANCE = new GeminiPartSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor partDescriptor = new PluginGeneratedSerialDescriptor("com.lorvirix.translation.GeminiBackend.GeminiResponse.Part", INSTANCE, 1);
        // True marks the element optional, so input without text still decodes.
        partDescriptor.addElement("text", true);
        descriptor = partDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder decoder2 = decoder.beginStructure(descriptor2);
        String text = null;
        boolean decoding = true;
        // Bit 0 is set once text is decoded; the mask goes to the GeminiPart constructor along
        // with the text.
        int seenFields = 0;

        while (decoding) {
            int index = decoder2.decodeElementIndex(descriptor2);
            // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
            if (index == -1) {
                decoding = false;
                continue;
            }

            // Any other index is an element this descriptor does not declare, so decoding fails.
            if (index != 0) {
                ErrorReporter3.throwUnknownField(index);
                return null;
            }

            text = decoder2.decodeStringElement(descriptor2, 0);
            seenFields = 1;
        }

        decoder2.endStructure(descriptor2);
        // When text never appeared, text stays null and the mask passed is 0.
        return new GeminiPart(seenFields, text);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        GeminiPart self = (GeminiPart) value;

        String text = self.text;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder encoder2 = encoder.beginStructure(descriptor2);

        // The empty default is skipped unless the format asks for defaults.
        if (encoder2.shouldEncodeElementDefault(descriptor2, 0) || !ObjectEquality.areEqual(text, "")) {
            CompositeEncoder compositeEncoderImpl = encoder2;
            compositeEncoderImpl.encodeStringElement(descriptor2, 0, text);
        }

        encoder2.endStructure(descriptor2);
    }
}
