/*
 * A message type with two list fields. Its default instance is registered when the class loads.
 * dynamicMethod maps numbered requests to a constant byte, the schema, a new instance, a builder
 * or the default instance.
 */
package unnamed;

public final class ExtendedProtoMessage extends ProtoMessage {
    private static final ExtendedProtoMessage DEFAULT_INSTANCE;
    // Field names are resolved reflectively from the schema info, so they must not change.
    private TruncatableList zbd = ProtoLists.EMPTY;
    /**
     * zbe is set from zbd when the object is created, so both fields start out referring to the
     * same shared empty list.
     */
    private TruncatableList zbe = zbd;

    static {
        ExtendedProtoMessage extendedMessage = new ExtendedProtoMessage();
        DEFAULT_INSTANCE = extendedMessage;
        ProtoMessage.registerDefaultInstance(ExtendedProtoMessage.class, extendedMessage);
    }

    @Override // unnamed.ProtoMessage
    public final Object dynamicMethod(int method, ProtoMessage arg) {
        // The numbering is the same as in the single-field message: 1 gives byte 1, 3 gives schema
        // info, 4 a new instance, 5 a builder and 6 the default. Here the schema's object array
        // lists both EntryMessage and NameMessage. Request 2 and any unknown number give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", EntryMessage.class, "", NameMessage.class});
            case 3:
                return new ExtendedProtoMessage();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
