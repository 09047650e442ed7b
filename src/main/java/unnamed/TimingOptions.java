/*
 * Small message type with a float ratio defaulting to 1.0 and an int count; its default instance
 * is registered with MessageLite when the class loads.
 */
package unnamed;

public final class TimingOptions extends MessageLite {

    public TimingOptions() {
        super();
        this.ratio = 1.0f;
    }

    /**
     * Dispatch is on n minus 1: 5 gives the shared default, 3 a new instance, 0 the byte 1, 2 a
     * MessageInfo over the default, and 4 a MessageBuilder; any other code returns null.
     */
    @Override
    public final Object dynamicMethod(int n, final MessageLite messageLite) {
        switch (n - 1) {
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                return new TimingOptions();
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] array = {"", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", array);
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            default: {
                return null;
            }
        }
    }

    static {
        MessageLite.registerDefaultInstance(TimingOptions.class, DEFAULT_INSTANCE = new TimingOptions());
    }

    private float ratio;
    private int count;
    private int bitField0;
    private static final TimingOptions DEFAULT_INSTANCE;
}
