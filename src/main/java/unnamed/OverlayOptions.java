/*
 * Message type holding flags, a width and height in pixels, a threshold defaulting to 0.8 and an
 * enabled switch; one default instance is built and registered with MessageLite at class
 * initialisation.
 */
package unnamed;

public final class OverlayOptions extends MessageLite {
    private static final OverlayOptions DEFAULT_INSTANCE;
    private int flags;
    private int heightPx;
    private int widthPx;
    private float threshold = 0.8f;
    private boolean enabled;

    static {
        OverlayOptions options = new OverlayOptions();
        DEFAULT_INSTANCE = options;
        MessageLite.registerDefaultInstance(OverlayOptions.class, options);
    }

    public OverlayOptions() {
    }

    @Override // unnamed.MessageLite
    public final Object dynamicMethod(int methodToInvoke, MessageLite arg1) {
        // Codes are shifted down by one: 1 yields the byte 1, 3 a MessageInfo, 4 a new instance, 5
        // a builder over the default, 6 the default; all others yield null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                break;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new OverlayOptions();
            case 4:
                return new SubMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
