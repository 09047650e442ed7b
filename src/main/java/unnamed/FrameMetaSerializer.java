package unnamed;

/**
 * Serializer for FrameMetaData with seven fields. The addElement order fixes their indices 0 to 6,
 * so reordering those calls changes the index mapping.
 */
public final class FrameMetaSerializer implements StructSerializer {
    public static final FrameMetaSerializer INSTANCE = new FrameMetaSerializer();
    private static final FieldDescriptor descriptor;

    static {
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.lorvirix.cloud.FrameMeta", INSTANCE, 7);
        generatedDescriptor.addElement("source", false);
        generatedDescriptor.addElement("target", false);
        generatedDescriptor.addElement("frame_id", false);
        generatedDescriptor.addElement("persona", false);
        generatedDescriptor.addElement("context", false);
        // Only stream_translations is marked optional. The other six fields are marked with false.
        generatedDescriptor.addElement("stream_translations", true);
        generatedDescriptor.addElement("filter_furigana", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        FieldDescriptor descriptor = FrameMetaSerializer.descriptor;
        StructDecoder reader = decoder.begin(descriptor);
        int reading = 1;
        // Each field read sets bit 1 << index. For example, reading source, frame_id and
        // filter_furigana gives 1 | 4 | 64 = 69. The mask is passed on to FrameMetaData.
        int mask = 0;
        boolean filterFurigana = false;
        String source = null;
        String target = null;
        String frameId = null;
        String persona = null;
        String context = null;
        Boolean streamTranslations = null;
        while (reading != 0) {
            int index = reader.nextElementIndex(descriptor);
            switch (index) {
                // -1 ends the structure. Any other index outside 0 to 6 goes to throwUnknownField.
                case -1:
                    reading = 0;
                    continue;
                case 0:
                    source = reader.readString(descriptor, 0);
                    mask |= 1;
                    continue;
                case 1:
                    target = reader.readString(descriptor, 1);
                    mask |= 2;
                    continue;
                case 2:
                    frameId = reader.readString(descriptor, 2);
                    mask |= 4;
                    continue;
                case 3:
                    persona = (String) reader.readNullable(descriptor, 3, StringCodec.INSTANCE, persona);
                    mask |= 8;
                    continue;
                case 4:
                    context = (String) reader.readNullable(descriptor, 4, StringCodec.INSTANCE, context);
                    mask |= 16;
                    continue;
                case 5:
                    streamTranslations = (Boolean) reader.readNullable(descriptor, 5, BooleanCodec.INSTANCE, streamTranslations);
                    mask |= 32;
                    continue;
                case 6:
                    filterFurigana = reader.readBoolean(descriptor, 6);
                    mask |= 64;
                    continue;
                default:
                    ErrorThrowers.throwUnknownField(index);
                    return null;
            }
        }
        // finish runs only after the loop has seen -1.
        reader.finish(descriptor);
        return new FrameMetaData(mask, source, target, frameId, persona, context, streamTranslations, filterFurigana);
    }

    @Override
    public final FieldDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        FrameMetaData frameMeta = (FrameMetaData) value;
        FieldDescriptor descriptor = FrameMetaSerializer.descriptor;
        StructEncoder writer = encoder.begin(descriptor);
        Boolean streamTranslations = frameMeta.streamTranslations;
        StreamingStructEncoder out = (StreamingStructEncoder) writer;
        out.writeString(descriptor, 0, frameMeta.source);
        out.writeString(descriptor, 1, frameMeta.target);
        out.writeString(descriptor, 2, frameMeta.frameId);
        StringCodec stringCodec = StringCodec.INSTANCE;
        out.writeNullable(descriptor, 3, stringCodec, frameMeta.persona);
        out.writeNullable(descriptor, 4, stringCodec, frameMeta.context);
        // stream_translations is skipped when null unless the encoder asks for defaults. Every
        // other field is always written.
        if (out.shouldWriteDefaults(descriptor) || streamTranslations != null) {
            out.writeNullable(descriptor, 5, BooleanCodec.INSTANCE, streamTranslations);
        }
        out.writeBoolean(descriptor, 6, frameMeta.filterFurigana);
        writer.finish(descriptor);
    }

    @Override
    public final BinarySerializer[] childSerializers() {
        StringCodec stringCodec = StringCodec.INSTANCE;
        // The order must match the descriptor indices: three strings, two nullable strings, a
        // nullable Boolean, then a Boolean.
        return new BinarySerializer[]{stringCodec, stringCodec, stringCodec, NullableSerializers.nullable(stringCodec), NullableSerializers.nullable(stringCodec), NullableSerializers.nullable(BooleanCodec.INSTANCE), BooleanCodec.INSTANCE};
    }
}
