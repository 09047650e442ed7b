/*
 * Lite message type with two ints, two floats and a string defaulting to empty, registered under
 * its shared default instance at class load.
 */
package unnamed;

public final class VoiceMetrics extends MessageLite {
    private static final VoiceMetrics DEFAULT_INSTANCE = new VoiceMetrics();
    // Field names are resolved reflectively through the message schema.
    private int zbd;
    private int zbe;
    private float zbg;
    private float zbh;
    private String zbf = "";

    static {
        MessageLite.registerDefaultInstance(VoiceMetrics.class, DEFAULT_INSTANCE);
    }

    /**
     * Returns the shared default instance rather than a new message.
     */
    public static VoiceMetrics getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Keyed on i - 1. For i = 1 it returns byte 1, for 3 the schema, whose objects include
     * FieldVerifier.INSTANCE, and for 4 a new message. For 5 it returns a VoiceMetricsBuilder on
     * the default, and for 6 the default itself; any other value gives null.
     */
    @Override
    public final Object dispatch(int i, MessageLite abstractMessageLite) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifier.INSTANCE, "", "", ""});
            case 3:
                return new VoiceMetrics();
            case 4:
                return new VoiceMetricsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
