/*
 * Serializes and deserializes BatchTranslationsWrapper with kotlinx.serialization as a structure
 * with one optional, nullable list element, "translations". The descriptor and the shared INSTANCE
 * are built once, in the static initializer. The element's serializer comes from the lazy array
 * BatchTranslationsWrapper.childSerializers in all three places that need it. Decoding rebuilds
 * the object from a presence bitmask and the list. Encoding writes the list only when it is
 * present or when the format asks for defaults.
 */
package unnamed;


import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.List;
import kotlin.Lazy;

public final class BatchTranslationsWrapperSerializer implements GeneratedSerializer {
    public static final BatchTranslationsWrapperSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        BatchTranslationsWrapperSerializer batchTranslationsWrapperSerializer = new BatchTranslationsWrapperSerializer();
        INSTANCE = batchTranslationsWrapperSerializer;
        // The last argument says the descriptor has one element; passing true to addElement marks
        // "translations" as optional, so input that lacks the key still decodes.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.lorvirix.translation.OpenAiBackend.BatchTranslationsWrapper", batchTranslationsWrapperSerializer, 1);
        generatedDescriptor.addElement("translations", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The list serializer is wrapped as nullable here because the element accepts null as well
        // as a list.
        return new KSerializer[]{SerializerExtensions.nullable((KSerializer) BatchTranslationsWrapper.childSerializers[0].getValue())};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = BatchTranslationsWrapper.childSerializers;
        boolean decoding = true;
        List translations = null;
        // Bit 0 records whether "translations" was read; it goes to the constructor with the list,
        // so a missing key gives mask 0 and a null list.
        int seenMask = 0;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's signal that no elements remain; it ends the loop.
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex != 0) {
                // Any index other than 0 is rejected, because the descriptor has only one element.
                SerializationErrors.throwUnknownIndex(decodeElementIndex);
                return null;
            } else {
                // The value read so far is passed as the previous value, so a repeated key is
                // decoded again rather than rejected.
                translations = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, (KSerializer) lazyArr[0].getValue(), translations);
                seenMask = 1;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new BatchTranslationsWrapper(seenMask, translations);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        BatchTranslationsWrapper batchTranslationsWrapper = (BatchTranslationsWrapper) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = BatchTranslationsWrapper.childSerializers;
        // With translations null and defaults not requested, the key is left out of the output
        // entirely.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || batchTranslationsWrapper.translations != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, (KSerializer) lazyArr[0].getValue(), batchTranslationsWrapper.translations);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
