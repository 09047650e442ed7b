package unnamed;

public final class OpenAiChatMessageSerializer implements KSerializer {

    private static final SerialDescriptor descriptor;

    public static final OpenAiChatMessageSerializer INSTANCE = new OpenAiChatMessageSerializer();

    static {
        GeneratedDescriptor serialDescriptor = new GeneratedDescriptor("com.lorvirix.translation.OpenAiBackend.OpenAiChatResponse.Message", INSTANCE, 1);
        serialDescriptor.addElement("content", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final BinarySerializer[] childSerializers() {
        return new BinarySerializer[]{NullableSerializers.nullable(ResultBaseSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        ResultBase resultBase = null;
        int i = 0;
        boolean z = true;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else {
                if (decodeElementIndex != 0) {
                    SerialExceptions.unknownField(decodeElementIndex);
                    return null;
                }
                resultBase = (ResultBase) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, ResultBaseSerializer.INSTANCE, resultBase);
                i = 1;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new OpenAiChatMessage(i, resultBase);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        OpenAiChatMessage message = (OpenAiChatMessage) value;
        ResultBase content = message.content;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        if (beginStructure.encodesDefaults(serialDescriptor) || content != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, ResultBaseSerializer.INSTANCE, content);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
