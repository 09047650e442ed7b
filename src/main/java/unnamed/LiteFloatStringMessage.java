/*
 * Defines a lite message type with an int, a string, a list and a float field. A shared default
 * instance is registered with LiteProtoMessage when the class loads. dispatch answers numbered
 * requests by returning either a flag, schema info, a new instance, a builder or that default.
 */
package unnamed;

public final class LiteFloatStringMessage extends LiteProtoMessage {

    /**
     * The default instance is created by this initializer, which runs before the static block
     * below, so registration receives a non-null object.
     */
    private static final LiteFloatStringMessage DEFAULT_INSTANCE = new LiteFloatStringMessage();

    private int bits;

    private String label = "";

    private MessageList values = MessageArrayList.EMPTY;

    private float scale;

    public LiteFloatStringMessage() {

    }

    static {
        LiteProtoMessage.registerDefaultInstance(LiteFloatStringMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int what, LiteProtoMessage arg) {
        // Codes start at 1 because of the what - 1 shift. For example, what = 4 reaches case 3 and
        // returns a fresh instance, and codes outside 1 to 6 return null.
        return switch (what - 1) {
            case 0 -> (byte) 1;
            case 1 -> null;
            case 2 -> new LiteMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"",
                    "",
                    "",
                    ""});
            case 3 -> new LiteFloatStringMessage();
            case 4 -> new LiteMessageBuilder(
                    DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            default -> null;
        };
    }
}
