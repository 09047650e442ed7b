/*
 * Defines a lite message type holding a single list field. A shared default instance is registered
 * with LiteProtoMessage at class load, and dispatch maps request codes to a flag, schema info, a
 * new instance, a list builder or that default.
 */
package unnamed;

public final class LiteStringMessage extends LiteProtoMessage {

    private static final LiteStringMessage DEFAULT_INSTANCE = new LiteStringMessage();

    private ProtoValueList values = ProtoValueArrayList.EMPTY;

    public LiteStringMessage() {

    }

    static {
        LiteProtoMessage.registerDefaultInstance(LiteStringMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int what, LiteProtoMessage arg) {
        // The what - 1 shift means what = 5 reaches case 4, which returns a LiteListMessageBuilder
        // over the default instance.
        return switch (what - 1) {
            case 0 -> (byte) 1;
            case 1 -> null;
            case 2 -> new LiteMessageInfo(DEFAULT_INSTANCE, "", new Object[] {""});
            case 3 -> new LiteStringMessage();
            case 4 -> new LiteListMessageBuilder(
                    DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            default -> null;
        };
    }
}
