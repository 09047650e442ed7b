/*
 * Registers a shared default instance with kn4 when the class loads, and answers kn4's numbered
 * requests through i.
 */
package unnamed;

public final class ChannelConfig extends kn4 {
    private static final ChannelConfig DEFAULT_INSTANCE = new ChannelConfig();
    private int zbd;
    private ChannelDetails zbe;

    static {
        kn4.d(ChannelConfig.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.kn4
    public final Object i(int i, kn4 other) {
        // The request code minus one selects the answer: code 1 gives the byte 1, code 3 a ho4
        // over the default, 4 a new instance, 5 a DefaultWrapper, 6 the default; others, including
        // 2, give null.
        int methodIndex = i - 1;
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex == 2) {
            return new ho4(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        if (methodIndex == 3) {
            return new ChannelConfig();
        }
        if (methodIndex == 4) {
            return new DefaultWrapper(DEFAULT_INSTANCE);
        }
        if (methodIndex == 5) {
            return DEFAULT_INSTANCE;
        }
        return null;
    }
}
