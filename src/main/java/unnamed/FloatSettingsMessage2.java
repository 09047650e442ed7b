/*
 * Message type with a boolean, three floats and an int; its default instance is created and
 * registered with MessageLite when the class loads, and dynamicMethod answers the base class's
 * numbered requests.
 */
package unnamed;

public final class FloatSettingsMessage2 extends MessageLite {

    /**
     * Sets enabled to true and threshold to 0.8; the other fields stay zero, and the registered
     * default instance gets these same values.
     */
    public FloatSettingsMessage2() {
        super();
        this.enabled = true;
        this.threshold = 0.8f;
    }

    /**
     * Dispatch is on n minus 1: 5 gives the shared default, 3 a fresh instance, 0 the byte 1, 2 a
     * MessageInfo over the default, and 4 a MessageWrapper; any other code returns null. E.g. n =
     * 4 selects case 3 and builds a new instance.
     */
    @Override
    public final Object dynamicMethod(int n, final MessageLite messageLite) {
        switch (n - 1) {
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                return new FloatSettingsMessage2();
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] array = {"", "", "", "", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", array);
            }
            case 4: {
                return new MessageWrapper(DEFAULT_INSTANCE);
            }
            default: {
                return null;
            }
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned inside the registration call, so it is set before the class
        // can be used.
        MessageLite.registerDefaultInstance(FloatSettingsMessage2.class, DEFAULT_INSTANCE = new FloatSettingsMessage2());
    }

    private boolean enabled;
    private float threshold;
    private float ratio;
    private float scale;
    private int count;
    private int bitField0;
    private TruncatableList unknownFields = EmptyList.EMPTY;
    private static final FloatSettingsMessage2 DEFAULT_INSTANCE;
}
