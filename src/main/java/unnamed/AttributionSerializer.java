/*
 * Converts an Attribution to and from a kotlinx.serialization structure of four elements, author,
 * license, sourceName and sourceUrl, in that index order. None of the elements is optional, and
 * all but sourceName accept null; sourceName goes through the primitive string calls, so it must
 * be a non-null string on both paths. deserialize gathers whatever elements arrive, together with
 * a bit mask of the ones seen, and passes both to the Attribution constructor, while serialize
 * writes all four every time. The descriptor, childSerializers and both methods share the same
 * indices, so adding or reordering an element means updating each of them.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AttributionSerializer implements GeneratedSerializer {
    public static final AttributionSerializer INSTANCE = new AttributionSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // 4 is the element count and must match the four addElement calls; false marks each
        // element as not optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.lorvirix.audio.Attribution", INSTANCE, 4);
        serialDescriptor.addElement("author", false);
        serialDescriptor.addElement("license", false);
        serialDescriptor.addElement("sourceName", false);
        serialDescriptor.addElement("sourceUrl", false);
        descriptor = serialDescriptor;
    }

    @Override public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 2 uses the plain string serializer, matching the decodeStringElement and
        // encodeStringElement calls used for sourceName.
        return new KSerializer[]{NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer), stringSerializer, NullableSerializers.nullable(stringSerializer)};
    }

    @Override public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        // Bits 1, 2, 4 and 8 mark author, license, sourceName and sourceUrl; a record with all
        // four keys ends at 15, and one lacking only sourceUrl ends at 7.
        int seenMask = 0;
        String sourceUrl = null;
        String sourceName = null;
        String license = null;
        String author = null;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                author = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, author);
                seenMask |= 1;
            } else if (decodeElementIndex == 1) {
                license = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, license);
                seenMask |= 2;
            } else if (decodeElementIndex == 2) {
                sourceName = beginStructure.decodeStringElement(serialDescriptor, 2);
                seenMask |= 4;
            } else if (decodeElementIndex == 3) {
                sourceUrl = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, sourceUrl);
                seenMask |= 8;
            } else {
                // Unknown indices are passed to ErrorThrowers.throwUnknownField, and the method
                // returns null without building an Attribution.
                ErrorThrowers.throwUnknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The mask goes second, between author and license, in the constructor's argument order.
        return new Attribution(author, seenMask, license, sourceName, sourceUrl);
    }

    @Override public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override public final void serialize(Encoder encoder, Object value) {
        Attribution attribution = (Attribution) value;
        // Dereferences the value so that a null Attribution fails before encoding starts.
        attribution.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginMessage = encoder.beginStructure(serialDescriptor);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Unlike ApiSentenceSerializer, there is no shouldEncodeElementDefault check here: every
        // element is written, nulls included, because none is optional.
        beginMessage.encodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, attribution.author);
        beginMessage.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, attribution.license);
        beginMessage.encodeStringElement(serialDescriptor, 2, attribution.sourceName);
        beginMessage.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, attribution.sourceUrl);
        beginMessage.endStructure(serialDescriptor);
    }
}
