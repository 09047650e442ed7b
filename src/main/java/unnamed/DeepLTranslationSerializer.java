/*
 * Reads and writes a translation entry with two string elements: text at index 0 and
 * detected_source_language at index 1, both added to the descriptor with the flag true.
 * deserialize records which elements arrived in a bitmask handed to the translation constructor.
 * serialize leaves out an element equal to the empty string unless the encoder asks for defaults.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DeepLTranslationSerializer implements GeneratedSerializer {

    public static final DeepLTranslationSerializer INSTANCE = new DeepLTranslationSerializer();
    private static final SerialDescriptor descriptor;

    static {
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.lorvirix.translation.DeepLBackend.DeepLResponse.Translation", INSTANCE, 2);
        generatedDescriptor.addElement("text", true);
        generatedDescriptor.addElement("detected_source_language", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the descriptor indexes; both elements use the string serializer.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        String text = null;
        String detectedSourceLanguage = null;
        // Bit 0 marks text and bit 1 marks detected_source_language. E.g. input with only text
        // yields seen = 1, both yields 3, and neither yields 0, with the missing fields left null
        // here.
        int seen = 0;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's end-of-structure signal (DECODE_DONE), so the loop ends only
            // there or at an unknown index.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                text = composite.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                detectedSourceLanguage = composite.decodeStringElement(serialDescriptor, 1);
                seen |= 2;
            } else {
                // An index other than 0, 1 or -1 goes to throwUnknownField instead of being
                // skipped.
                ErrorThrowers.throwUnknownField(index);
                return null;
            }
        }
        // Runs only after the loop sees -1, closing the structure opened with beginStructure.
        composite.endStructure(serialDescriptor);
        return new DeepLTranslation(seen, text, detectedSourceLanguage);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DeepLTranslation translation = (DeepLTranslation) value;
        String detected = translation.detectedSourceLanguage;
        String text = translation.text;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Example: text equal to "" is omitted unless shouldEncodeElementDefault returns true; any
        // other value goes to encodeStringElement.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(text, "")) {
            composite.encodeStringElement(serialDescriptor, 0, text);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(detected, "")) {
            composite.encodeStringElement(serialDescriptor, 1, detected);
        }
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
