/*
 * A lite protocol-buffer message holding a nested Header, a label, a count, a mode and an enabled
 * flag. Its static default instance is registered with MessageLite, and dynamicMethod serves the
 * runtime's numbered requests.
 */
package unnamed;

public final class HeaderMessage extends MessageLite {
    private static final HeaderMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int count;
    private boolean enabled;
    private Header header;
    private String label;
    private int mode;

    static {
        HeaderMessage defaultInstance = new HeaderMessage();
        DEFAULT_INSTANCE = defaultInstance;
        MessageLite.d(HeaderMessage.class, defaultInstance);
    }

    public HeaderMessage() {
        // Only the label is given a starting value; an empty string keeps it non-null.
        this.label = "";
    }

    @Override
    public final Object dynamicMethod(int method, MessageLite arg) {
        // method 1 returns a fixed initialized value of 1, 3 the schema MessageInfo, 4 a new
        // message, 5 a builder and 6 the default instance. Any other number returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", CapabilityLevel.LEVEL_17};
                HeaderMessage instance = DEFAULT_INSTANCE;
                return new MessageInfo(instance,
                        "",
                        objects);
            case 3:
                return new HeaderMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
