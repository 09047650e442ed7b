/*
 * Defines a lite message type with three int fields. A shared default instance is registered with
 * LiteProtoMessage at class load, and dispatch maps request codes to a flag, schema info, a new
 * instance, a builder or that default.
 */
package unnamed;

public final class LiteIntMessage extends LiteProtoMessage {

    private static final LiteIntMessage DEFAULT_INSTANCE = new LiteIntMessage();

    private int bits;

    private int count;

    private int flags;

    public LiteIntMessage() {

    }

    static {
        LiteProtoMessage.registerDefaultInstance(LiteIntMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int what, LiteProtoMessage arg) {
        // The codes run from 1 to 6 after the what - 1 shift. For example, what = 6 returns
        // DEFAULT_INSTANCE, and any other code returns null.
        return switch (what - 1) {
            case 0 -> (byte) 1;
            case 1 -> null;
            case 2 -> new LiteMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"",
                    "",
                    ""});
            case 3 -> new LiteIntMessage();
            case 4 -> new LiteMessageBuilder(
                    DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            default -> null;
        };
    }
}
