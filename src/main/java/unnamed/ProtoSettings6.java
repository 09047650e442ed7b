/*
 * Message type with two int fields, a float, a ByteString2 and a String. Its default instance is
 * created and passed to kn4.d during class initialization, before i can be called.
 */
package unnamed;

public final class ProtoSettings6 extends kn4 {
    private static final ProtoSettings6 DEFAULT_INSTANCE;
    private int timeoutMillis_;
    private int maxLength_;
    private float scale_;
    private ByteString2 payload_ = ByteString2.EMPTY;
    private String text_ = "";

    static {
        ProtoSettings6 defaultInstance = new ProtoSettings6();
        DEFAULT_INSTANCE = defaultInstance;
        kn4.d(ProtoSettings6.class, defaultInstance);
    }

    @Override
    public final Object i(int method, kn4 arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The descriptor array has five entries, as many as there are declared fields.
                return new ho4(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", ""});
            case 5:
                return DEFAULT_INSTANCE;
            case 4:
                // Method 5 reaches this case and gets a MessageBuilder4 built over the default
                // instance.
                return new MessageBuilder4(DEFAULT_INSTANCE);
            case 3:
                return new ProtoSettings6();
            default:
                return null;
        }
    }
}
