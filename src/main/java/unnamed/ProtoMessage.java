/*
 * Message with three int fields; when the class loads, its class and its shared default instance
 * are passed to kn4.d.
 */
package unnamed;

public final class ProtoMessage extends kn4 {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int bitField0_;
    private int firstValue_;
    private int secondValue_;
    private byte memoizedIsInitialized = (byte) 2;

    static {
        kn4.d(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object i(int i, kn4 messageLite) {
        // Dispatches on i minus one: i=1 returns the memoized flag, 3 a ho4 built on the default
        // instance, 4 a new instance, 5 a builder, and 6 the default instance; any other i, such
        // as 2, stores 0 or 1 depending on whether messageLite is null and returns null.
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2: {
                Object[] objects = {"", "", ""};
                ProtoMessage defaultInstance = DEFAULT_INSTANCE;
                return new ho4(defaultInstance, "", objects);
            }
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = messageLite == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
