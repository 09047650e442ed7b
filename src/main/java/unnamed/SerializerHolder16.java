package unnamed;

public final class SerializerHolder16 {
    /**
     * Returns the same OpenAiChatMessageSerializer.INSTANCE on every call; nothing is built per
     * call.
     */
    public final kg1 serializer() {
        return OpenAiChatMessageSerializer.INSTANCE;
    }
}
