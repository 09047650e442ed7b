/*
 * A lite protocol message whose dynamicMethod answers requests by number. It returns the memoized
 * initialized flag, schema info, a new instance, a builder, or the shared default instance
 * registered when the class loads.
 */
package unnamed;

public final class ConfigMessage9 extends MessageLite {
    private ConfigHandler handler;
    private float threshold;
    private boolean active;
    private boolean ready;
    private boolean dirty;
    private float scale;
    private int count;
    private SafetyConfig listener;

    private static final ConfigMessage9 DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ConfigMessage9();
        MessageLite.registerDefaultInstance(ConfigMessage9.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, MessageLite slot) {
        Object[] objs;
        // Requests are numbered from 1, so method 1 maps to case 0. Methods 3 to 6 return schema
        // info, a new message, a builder and the default instance. Every other number, method 2
        // included, lands in default.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                objs = new Object[] { "", "", "", ConfigEntry.class,
                        "", "", "", "", "", "", "", "", "", "", "",
                        "", ConfigOption.class };
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objs);
            case 3:
                return new ConfigMessage9();
            case 4:
                return new ConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // A null slot stores 0 and anything else stores 1; the flag starts at 2 before any
                // such call.
                memoizedIsInitialized = (slot == null) ? (byte)0 : 1;
                return null;
        }
    }


    private int bitField;
    private Object cachedValue;
    private boolean enabled;
    private ConfigOptions options;
    private boolean verbose;

    private int mode = 0;
    private byte memoizedIsInitialized = 2;

    private int memoizedSerializedSize = -1;

}
