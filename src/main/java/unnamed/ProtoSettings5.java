/*
 * A GeneratedMessageLite message whose static block creates the one DEFAULT_INSTANCE and passes it
 * to GeneratedMessageLite.d. Its i method switches on dynamicMethodVal - 1: 0 gives byte 1, 2 a
 * RawMessageInfo over the default instance, 3 a new message, 4 a MessageLiteWrapper and 5 the
 * default instance; other values give null.
 */
package unnamed;

public final class ProtoSettings5 extends GeneratedMessageLite {
    private static final ProtoSettings5 DEFAULT_INSTANCE;
    private int bitField;
    private float level;
    private ByteString2 payload;

    static {
        ProtoSettings5 protoSettings5 = new ProtoSettings5();
        DEFAULT_INSTANCE = protoSettings5;
        GeneratedMessageLite.d(ProtoSettings5.class, protoSettings5);
    }

    public ProtoSettings5() {
        this.payload = ByteString2.EMPTY;
    }

    @Override
    public final Object i(int dynamicMethodVal, GeneratedMessageLite arg) {
        switch (dynamicMethodVal - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoSettings5();
            case 4:
                return new MessageLiteWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
