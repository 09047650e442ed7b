/*
 * Defines a MessageLite subclass with five int fields, where version starts at 2. Per-operation
 * behaviour comes from dispatch, and one shared default instance is registered when the class
 * loads.
 */
package unnamed;

public final class ProtoMessage11 extends MessageLite {
    private static final ProtoMessage11 DEFAULT_INSTANCE;
    private int firstValue;
    private int secondValue;
    private int thirdValue;
    private int fourthValue;
    private int version = 2;

    static {
        ProtoMessage11 obj = new ProtoMessage11();
        DEFAULT_INSTANCE = obj;
        MessageLite.registerDefaultInstance(ProtoMessage11.class, obj);
    }

    @Override
    public final Object dispatch(int i, MessageLite messageLite) {
        // Operation codes are shifted by one. Code 1 returns byte 1, 3 the message info, 4 a fresh
        // instance, 5 a builder, 6 the default instance, and anything else null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", FieldVerifiers.DEFAULT, "", "", ""});
            case 3:
                return new ProtoMessage11();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

}
