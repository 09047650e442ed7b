/*
 * Lite message type with one int and four float fields, registered with MessageLite under its
 * shared default instance at class load.
 */
package unnamed;

public final class MotionSettings extends MessageLite {
    private static final MotionSettings DEFAULT_INSTANCE = new MotionSettings();
    // Field names are resolved reflectively through the message schema.
    private int zbd;
    private float zbe;
    private float zbf;
    private float zbg;
    private float zbh;

    static {
        MessageLite.registerDefaultInstance(MotionSettings.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int i, MessageLite abstractMessageLite) {
        // Keyed on i - 1. For i = 1 it returns byte 1, for 3 the schema description, for 4 a new
        // empty message, for 5 a wrapper around the default, and for 6 the default itself. Any
        // other i, including 2, returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new MotionSettings();
            case 4:
                return new MessageLiteWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
