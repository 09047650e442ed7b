/*
 * A message type with a single list field that starts as the shared empty list. Its default
 * instance is built and registered once, when the class loads. dynamicMethod answers numbered
 * requests by returning the schema, a new instance, a builder or that default instance.
 */
package unnamed;

public final class BasicProtoMessage extends ProtoMessage {
    private static final BasicProtoMessage DEFAULT_INSTANCE;
    // Field name is resolved reflectively from the schema info, so it must not change.
    private TruncatableList zbd = ProtoLists.EMPTY;

    static {
        BasicProtoMessage basicMessage = new BasicProtoMessage();
        DEFAULT_INSTANCE = basicMessage;
        ProtoMessage.registerDefaultInstance(BasicProtoMessage.class, basicMessage);
    }

    @Override // unnamed.ProtoMessage
    public final Object dynamicMethod(int method, ProtoMessage arg) {
        // Subtracting 1 maps request numbers as follows: 1 gives byte 1, 3 gives schema info
        // naming RecordMessage, 4 gives a new empty message, 5 gives a builder over the default,
        // and 6 gives the default itself. Request 2 and any other number give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", RecordMessage.class});
            case 3:
                return new BasicProtoMessage();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
