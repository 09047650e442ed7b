/*
 * Protobuf-style message with one float field; its shared default instance is registered with
 * ProtoMessage when the class loads.
 */
package unnamed;

public final class FloatMessage extends ProtoMessage {
    private static final FloatMessage DEFAULT_INSTANCE;
    private int bitField;
    private float value_;

    static {
        FloatMessage floatMessage = new FloatMessage();
        DEFAULT_INSTANCE = floatMessage;
        ProtoMessage.registerDefaultInstance(FloatMessage.class, floatMessage);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoMessage arg) {
        // Request numbers start at 1: 1 gives byte 1, 3 the layout, 4 a new message, 5 a wrapper
        // on the default and 6 the default; 2 and unknown numbers give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new FloatMessage();
            case 4:
                return new DefaultWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
