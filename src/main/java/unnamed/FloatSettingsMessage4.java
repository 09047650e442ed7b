/*
 * A message type with an int and a float field; its default instance is registered when the class
 * loads.
 */
package unnamed;

public final class FloatSettingsMessage4 extends LiteMessageBase {
    private static final FloatSettingsMessage4 DEFAULT_INSTANCE = new FloatSettingsMessage4();
    // Fields are resolved by name through the schema info.
    private int zbd;
    private float zbe;

    static {
        LiteMessageBase.registerDefault(FloatSettingsMessage4.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object newMessageType(int i, LiteMessageBase message) {
        // Codes are 1-based. Code 1 gives byte 1, 3 the schema info over the default instance, 4 a
        // new empty message, 5 a builder and 6 the default itself. Code 2 and unknown codes give
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new FloatSettingsMessage4();
            case 4:
                return new MessageBuilder3(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
