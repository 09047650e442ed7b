/*
 * Defines a lite settings message with three int fields and a String field, registered with a
 * shared default instance at class load. dynamicMethod returns, by request number, the
 * initialization flag, the layout, a new instance, a builder, or the default.
 */
package unnamed;

public final class ProtoSettings extends LiteMessage {
    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
    private int zbd;
    private int zbe;
    private int zbf;
    private String zbg = "";

    static {
        LiteMessage.registerDefault(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage other) {
        // Request numbers are shifted down by one, and unmatched values return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // One field in the layout accepts any value through ValueVerifier.ANY_VALUE.
                Object[] fields = new Object[]{"", "", "", ValueVerifier.ANY_VALUE, ""};
                ProtoSettings instance = DEFAULT_INSTANCE;
                return new MessageLayout(instance,
                        "",
                        fields);
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
