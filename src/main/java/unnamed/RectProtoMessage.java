/*
 * A message type holding the four float edges of a rectangle and a presence bit field, registered
 * once under its class with a shared default instance. dynamicMethod maps request 1 to 1, 3 to
 * schema info, 4 to a new instance, 5 to a MessageBuilder4 on the default, 6 to the default, and
 * others to null.
 */
package unnamed;

public final class RectProtoMessage extends MessageLite {
    private static final RectProtoMessage DEFAULT_INSTANCE = new RectProtoMessage();
    private int bitField0;
    private float left;
    private float top;
    private float right;
    private float bottom;

    static {
        MessageLite.registerDefaultInstance(RectProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public Object dynamicMethod(int i, MessageLite messageLite) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MessageBuilder4(DEFAULT_INSTANCE);
            }
            return new RectProtoMessage();
        }
        return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
    }
}
