/*
 * Protocol-buffer-lite message with four float fields and a presence bit field; the static block
 * creates and registers the shared default instance before any dynamicMethod call can return it.
 */
package unnamed;

public final class ProtoRect extends MessageLite {
    private static final ProtoRect DEFAULT_INSTANCE;
    private int bitField0;
    private float left;
    private float top;
    private float right;
    private float bottom;

    static {
        ProtoRect protoRect = new ProtoRect();
        DEFAULT_INSTANCE = protoRect;
        MessageLite.registerDefaultInstance(ProtoRect.class, protoRect);
    }

    @Override // unnamed.MessageLite
    public final Object dynamicMethod(int method, MessageLite arg) {
        // Dispatches on method - 1: method 1 returns byte 1, 3 the schema info, 4 a new message, 5
        // a builder on the default instance, 6 that instance; 2 and unknown values return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoRect();
            case 4:
                return new ProtoRectBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
