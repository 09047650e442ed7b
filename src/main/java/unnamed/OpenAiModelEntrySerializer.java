/*
 * Converts a model entry with three fields (id, created and owned_by) to and from
 * kotlinx.serialization structures. When the class loads, a single serializer and its
 * three-element descriptor are created, and both directions address the elements by index 0, 1 and
 * 2. serialize leaves out fields that hold their empty value unless the encoder asks for defaults.
 * deserialize reads fields in any order and records which ones appeared.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class OpenAiModelEntrySerializer implements GeneratedSerializer {
    /**
     * This field and INSTANCE are assigned only in the static block below.
     */
    private static final SerialDescriptor descriptor;

    public static final OpenAiModelEntrySerializer INSTANCE;

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ModelEntry self = (ModelEntry) value;
        self.getClass();
        String ownedBy = self.ownedBy;
        long created = self.created;
        String modelId = self.modelId;
        SerialDescriptor descriptor = OpenAiModelEntrySerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // A field is written when the encoder asks for defaults or when the value differs from its
        // default. For example, an empty id under an encoder that skips defaults is left out
        // entirely.
        if (output.shouldEncodeElementDefault(descriptor, 0) || !ObjectChecks.areEqual(modelId, "")) {
            output.encodeStringElement(descriptor, 0, modelId);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || created != 0L) {
            output.encodeLongElement(descriptor, 1, created);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || !ObjectChecks.areEqual(ownedBy, "")) {
            output.encodeStringElement(descriptor, 2, ownedBy);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        OpenAiModelEntrySerializer ofSerializer = new OpenAiModelEntrySerializer();
        INSTANCE = ofSerializer;
        // The element names are added in index order, so "id" is 0, "created" is 1 and "owned_by"
        // is 2. That order must match the index cases in serialize, deserialize and
        // childSerializers.
        GeneratedDescriptor generated =
        new GeneratedDescriptor(
                  "com.lorvirix.translation.OpenAiBackend.OpenAiModelsResponse.ModelEntry",
                                ofSerializer,
                                3);
        generated.addElement("id", true);
        generated.addElement("created", true);
        generated.addElement("owned_by", true);
        descriptor = generated;
    }

    @Override
    public final Object deserialize(Decoder input) {
        SerialDescriptor descriptor = OpenAiModelEntrySerializer.descriptor;
        CompositeDecoder args = input.beginStructure(descriptor);
        int count = 1;
        int options = 0;
        String value = null;
        String modelKey = null;
        long created = 0L;
        // decodeElementIndex returns -1 once no elements remain, which clears count and ends the
        // loop. Each known index sets one bit in options.
        while (count != 0) {
            int index = args.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    value = args.decodeStringElement(descriptor, 0);
                    // The bits are 1 for id, 2 for created and 4 for owned_by. For example, input
                    // carrying only id and owned_by produces options 5.
                    options |= 1;
                } else if (index == 1) {
                    created = args.decodeLongElement(descriptor, 1);
                    options |= 2;
                } else if (index == 2) {
                    modelKey = args.decodeStringElement(descriptor, 2);
                    options |= 4;
                } else {
                    // An index outside 0 to 2 is passed to throwUnknownField. The return of null
                    // is reached only if that call returns.
                    ErrorThrowers.throwUnknownField(index);
                    return null;
                }
            } else {
                count = 0;
            }
        }
        // The structure is closed only after the loop ends. The presence mask goes to ModelEntry
        // together with the decoded values, and any field that never appeared stays null or 0.
        args.endStructure(descriptor);
        return new ModelEntry(value, options, modelKey, created);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The serializers are listed in element-index order: string, long, string.
        KSerializer[] serializers = new KSerializer[3];
        KSerializer stringSerializer = StringValueSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = LongValueSerializer.INSTANCE;
        serializers[2] = stringSerializer;
        return serializers;
    }
}
