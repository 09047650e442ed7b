/*
 * Registers a shared default instance with kn4 when the class loads, and answers kn4's numbered
 * requests through i. Two fields start at 1.0 and 0.3 rather than zero.
 */
package unnamed;

public final class SafetyConfig extends kn4 {
    private static final SafetyConfig DEFAULT_INSTANCE = new SafetyConfig();
    private int zbd;
    private int zbf;
    private SafetySubConfig zbh;
    private double zbe = 1.0d;
    private float zbg = 0.3f;

    static {
        kn4.d(SafetyConfig.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.kn4
    public final Object i(int i, kn4 other) {
        // The request code minus one selects the answer: code 1 gives the byte 1, 3 a ho4 over the
        // default, 4 a new instance, 5 a MessageWrapper, 6 the default; any other code gives null.
        int methodIndex = i - 1;
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex == 2) {
            return new ho4(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
        }
        if (methodIndex == 3) {
            return new SafetyConfig();
        }
        if (methodIndex == 4) {
            return new MessageWrapper(DEFAULT_INSTANCE);
        }
        if (methodIndex == 5) {
            return DEFAULT_INSTANCE;
        }
        return null;
    }
}
