/*
 * Reads and writes a two-field structure of longs through the descriptor built once in the static
 * block. Every method treats field index 0 as promptTokenCount and index 1 as
 * candidatesTokenCount. deserialize accepts the fields in whatever order the decoder yields them.
 * It records which fields arrived in a bit mask that it passes to UsageMetadata.
 */
package unnamed;

/**
 * Serializer for Gemini's token usage metadata. Both counts are optional and
 * are only written when non-zero unless defaults are encoded.
 */
public final class UsageMetadataSerializer implements PluginSerializer {
    public static final UsageMetadataSerializer INSTANCE = new UsageMetadataSerializer();
    private static final DescriptorInfo descriptor;

    static {
        ClassDescriptorBuilder builder = new ClassDescriptorBuilder(
                "com.lorvirix.translation.GeminiBackend.GeminiResponse.UsageMetadata", INSTANCE, 2);
        builder.addField("promptTokenCount", true);
        builder.addField("candidatesTokenCount", true);
        descriptor = builder;
    }

    @Override
    public final ElementSerializer[] childSerializers() {
        ElementSerializer[] serializers = new ElementSerializer[2];
        // Both slots share one long serializer, matching fields 0 and 1.
        serializers[1] = serializers[0] = LongElementSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        DescriptorInfo descriptor = UsageMetadataSerializer.descriptor;
        StructureDecoder composite = decoder.begin(descriptor);
        // Bit 0 means the prompt count was read and bit 1 the candidates count. Example: input
        // holding only candidates gives seen = 2, with the prompt count left at 0.
        int seen = 0;
        long promptTokenCount = 0L;
        long candidatesTokenCount = 0L;
        boolean reading = true;
        while (reading) {
            int index = composite.nextIndex(descriptor);
            // An index of -1 ends the loop; the structure is closed only after it.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                promptTokenCount = composite.readLong(descriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                candidatesTokenCount = composite.readLong(descriptor, 1);
                seen |= 2;
            } else {
                // Any index other than 0 or 1 goes to unknownIndex; if that call returns, the
                // method returns null.
                SerializationErrors.unknownIndex(index);
                return null;
            }
        }
        // Closing happens after the loop, once every field the decoder offered has been consumed.
        composite.end(descriptor);
        return new UsageMetadata(promptTokenCount, candidatesTokenCount, seen);
    }

    @Override
    public final DescriptorInfo getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        UsageMetadata metadata = (UsageMetadata) value;
        long candidatesTokenCount = metadata.candidatesTokenCount;
        long promptTokenCount = metadata.promptTokenCount;
        DescriptorInfo descriptor = UsageMetadataSerializer.descriptor;
        StructureEncoder composite = encoder.begin(descriptor);
        // encodeDefaults is consulted per field. Example: prompt 0 and candidates 12, with
        // defaults off, writes only field 1.
        if (composite.encodeDefaults(descriptor) || promptTokenCount != 0L) {
            ((StreamingStructureEncoder) composite).writeLong(descriptor, 0, promptTokenCount);
        }
        if (composite.encodeDefaults(descriptor) || candidatesTokenCount != 0L) {
            ((StreamingStructureEncoder) composite).writeLong(descriptor, 1, candidatesTokenCount);
        }
        composite.end(descriptor);
    }
}
