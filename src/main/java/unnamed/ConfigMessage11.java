/*
 * A message type with eight fields and a byte flag, whose default instance is passed to kn4.d when
 * the class loads. The base type drives it through i, with a method code that selects the cached
 * flag, a schema object built over the default instance, a fresh instance, a te4 around the
 * default instance, or the default instance itself.
 */
package unnamed;

public final class ConfigMessage11 extends kn4 {
    private static final ConfigMessage11 DEFAULT_INSTANCE = new ConfigMessage11();
    // These field names are resolved reflectively by the message schema.
    private int zbd;
    private TextSettings zbe;
    private SettingsMessage2 zbf;
    private LiteMessageSettings zbg;
    private qg4 zbh;
    private CountSettings zbi;
    private AuxSettings zbj;
    private FloatSettingsMessage3 zbk;
    private byte memoizedIsInitialized;

    static {
        kn4.d(ConfigMessage11.class, DEFAULT_INSTANCE);
    }

    public ConfigMessage11() {
        // Starts at 2, a value the default branch of i never writes, because that branch stores
        // only 0 or 1.
        this.memoizedIsInitialized = 2;
    }

    @Override
    public final Object i(int method, kn4 messageLite) {
        // Code 1 maps to case 0. Code 2, and any code outside 1 to 6, lands in default and sets
        // the flag from whether messageLite is null.
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                Object[] objArr = {"", "", "", "", "", "", "", ""};
                return new ho4(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ConfigMessage11();
            case 4:
                return new te4(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = messageLite == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
