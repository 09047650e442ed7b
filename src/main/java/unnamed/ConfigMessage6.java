/*
 * A message class with a presence bitmask, a boolean and an int version. A static initializer
 * creates and registers the shared default instance, and both newBuilder and dynamicMethod build
 * from it.
 */
package unnamed;

public final class ConfigMessage6 extends MessageLite {
    private static final ConfigMessage6 DEFAULT_INSTANCE;
    private int bitField0;
    private boolean flagSet;
    private int version = 1;

    static {
        ConfigMessage6 configMessage6 = new ConfigMessage6();
        DEFAULT_INSTANCE = configMessage6;
        MessageLite.registerDefaultInstance(ConfigMessage6.class, configMessage6);
    }

    public static ConfigMessage6Builder newBuilder() {
        return (ConfigMessage6Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * version already starts at 1, so the effect of this call is setting bit 0 of bitField0.
     */
    public static void setVersion(ConfigMessage6 configMessage6) {
        configMessage6.version = 1;
        configMessage6.bitField0 |= 1;
    }

    /**
     * Dispatches on i minus one: 0 gives the constant 1, 2 the MessageInfo, 3 a new instance, 4 a
     * builder and 5 the default instance; any other value, including 1, gives null.
     */
    @Override
    public final Object dynamicMethod(int i, MessageLite messageLite) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", CapabilityLevel.LEVEL_8, ""});
            case 3:
                return new ConfigMessage6();
            case 4:
                return new ConfigMessage6Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
