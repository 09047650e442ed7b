/*
 * Message type with a single default instance, created and passed to kn4.d together with the class
 * when the class loads.
 */
package unnamed;

public final class ProtoSettings7 extends AbstractProtoMessage {
    private static final ProtoSettings7 DEFAULT_INSTANCE;
    private int flags_;
    private int sizeHint_;
    private byte memoizedInitState = 2;

    @Override
    public final Object dynamicMethod(int i, kn4 message) {
        // Dispatches on i - 1: 0 returns the memoized init state, 2 the message info with its
        // verifier, 3 a fresh instance, 4 a builder on the default, 5 the default; any other
        // value, including 1, stores 0 or 1 by whether message is null and returns null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedInitState);
            case 2:
                return new ho4(DEFAULT_INSTANCE, "", new Object[]{
                        "", "", ProtoSettings7Verifier.INSTANCE});
            case 3:
                return new ProtoSettings7();
            case 4:
                return new ProtoSettings7Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                if (message == null) {
                    this.memoizedInitState = 0;
                } else {
                    this.memoizedInitState = 1;
                }
                return null;
        }
    }

    static {
        ProtoSettings7 overviewStrip = new ProtoSettings7();
        DEFAULT_INSTANCE = overviewStrip;
        kn4.d(ProtoSettings7.class, overviewStrip);
    }
}
