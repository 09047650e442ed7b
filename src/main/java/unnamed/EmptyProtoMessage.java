/*
 * Protobuf-lite message class holding one list field, with a single shared default instance that
 * is created and registered when the class loads.
 */
package unnamed;

public final class EmptyProtoMessage extends GeneratedMessageLite {
    private static final EmptyProtoMessage DEFAULT_INSTANCE;
    private TruncatableList fields;

    public EmptyProtoMessage() {
        // Each new message starts with the shared EmptyList.EMPTY instead of allocating a fresh
        // list.
        this.fields = EmptyList.EMPTY;
    }

    @Override public final Object i(int method, GeneratedMessageLite messageLite) {
        // Dispatches on method minus one: 0 returns byte 1, 2 the message info built on the
        // default instance and EntryMessage, 3 a new message, 4 a MessageWrapper over the default,
        // and 5 the default itself; any other value, including 1, returns null. For example,
        // method 6 gives i equal to 5 and returns DEFAULT_INSTANCE.
        int i = method - 1;
        if (i == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (i == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", EntryMessage.class});
        }
        if (i == 3) {
            return new EmptyProtoMessage();
        }
        if (i == 4) {
            return new MessageWrapper(DEFAULT_INSTANCE);
        }
        if (i != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    static {
        EmptyProtoMessage emptyProtoMessage = new EmptyProtoMessage();
        DEFAULT_INSTANCE = emptyProtoMessage;
        GeneratedMessageLite.registerDefaultInstance(EmptyProtoMessage.class, emptyProtoMessage);
    }
}
