/*
 * Defines a message type with no fields, whose dispatch answers the message runtime's numbered
 * requests. It returns the memoised initialisation flag, an empty schema, a new instance, a
 * builder or the shared default instance registered when the class loads.
 */
package unnamed;

public final class ProtoMessage13 extends AbstractProtoMessage {
    private static final ProtoMessage13 DEFAULT_INSTANCE = new ProtoMessage13();
    /**
     * By the protobuf-lite convention, 2 means not yet computed; the default branch of dispatch
     * sets it to 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        BaseProtoMessage.registerDefault(ProtoMessage13.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int i, BaseProtoMessage message) {
        // Requests are offset by one; for example, request 4 reaches case 3 and returns a fresh
        // instance, and request 6 returns DEFAULT_INSTANCE.
        return switch (i - 1) {
            case 0 -> Byte.valueOf(this.memoizedIsInitialized);
            case 2 -> new RawSchemaInfo(DEFAULT_INSTANCE, "", (Object[]) null);
            case 3 -> new ProtoMessage13();
            case 4 -> new ProtoMessage13Builder(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            default -> {
                // Any other request number stores 1 when given a non-null message and 0 for null,
                // then returns null.
                this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                yield null;
            }
        };
    }
}
