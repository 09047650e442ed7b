/*
 * Lite message with an int flags field and two float fields; dynamicMethod answers runtime
 * requests by code.
 */
package unnamed;

public final class ProtoMessage7 extends LiteMessage {
    private static final ProtoMessage7 DEFAULT_INSTANCE;
    private int flags_;
    private float offset_;
    private float scale_;

    static {
        ProtoMessage7 protoMessage7 = new ProtoMessage7();
        DEFAULT_INSTANCE = protoMessage7;
        LiteMessage.registerDefaultInstance(ProtoMessage7.class, protoMessage7);
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessage message) {
        // Codes map through i - 1: 1 gives byte 1, 3 the message info, 4 a new message, 5 a
        // builder, 6 the shared default; 2 and all other codes give null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new LiteMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (i2 == 3) {
            return new ProtoMessage7();
        }
        if (i2 == 4) {
            return new LiteMessageBuilder(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
