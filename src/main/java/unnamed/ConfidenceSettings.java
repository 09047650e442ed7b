/*
 * Message type holding one float threshold that starts at 0.3 for every instance, the shared
 * default included; the default instance is registered when the class loads and handed out by
 * dynamicMethod.
 */
package unnamed;

public final class ConfidenceSettings extends LiteProtoMessage {
    private static final ConfidenceSettings DEFAULT_INSTANCE = new ConfidenceSettings();
    private int bitField;
    private float threshold;

    @Override
    public final Object dynamicMethod(int method, LiteProtoMessage arg) {
        // Request codes are 1-based: code 1 gives (byte) 1, code 2 null, 3 a RawMessageInfo over
        // the default, 4 a new instance, 5 a builder over the default, 6 the default itself, and
        // any other code null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", ""}
                );
            case 3:
                return new ConfidenceSettings();
            case 4:
                return new SubMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        registerDefaultInstance(ConfidenceSettings.class, DEFAULT_INSTANCE);
    }

    {
        this.threshold = 0.3F;
    }
}
