/*
 * A lite protocol-buffer message with width, height, scale, an enabled flag and a version. It
 * registers a static default instance with MessageLite and answers the runtime's numbered requests
 * through dynamicMethod.
 */
package unnamed;

public final class DimensionsMessage extends MessageLite {
    private static final DimensionsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private boolean enabled;
    private int height;
    private float scale;
    private int version;
    private int width;

    static {
        DimensionsMessage defaultInstance = new DimensionsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        MessageLite.d(DimensionsMessage.class, defaultInstance);
    }

    public DimensionsMessage() {
        // A new message starts at version 2. The other fields keep Java's zero and false defaults.
        this.version = 2;
    }

    @Override
    public final Object dynamicMethod(int method, MessageLite arg) {
        // After the shift by one, method 1 always yields 1 rather than a stored flag, 3 the
        // schema, 4 a new message, 5 a builder and 6 the default; other numbers return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", CapabilityLevel.LEVEL_12, "", CapabilityLevel.LEVEL_14, "", CapabilityLevel.LEVEL_13, "", ""};
                DimensionsMessage instance = DEFAULT_INSTANCE;
                return new MessageInfo(instance,
                        "",
                        objects);
            case 3:
                return new DimensionsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
