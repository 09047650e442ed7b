/*
 * Message class with a bit field, a nested config and an int version, registered as its class's
 * default when loaded. The runtime calls dispatch with operation codes.
 */
package unnamed;

public final class ThemeSettings extends ProtoMessageBase {
    private int bitField0_;
    private ModelMessage config_;
    private int version_;
    private static final ThemeSettings DEFAULT_INSTANCE = new ThemeSettings();

    static {
        ProtoMessageBase.registerDefault(ThemeSettings.class, DEFAULT_INSTANCE);
    }

    // The operation code selects what is requested: init state, schema, new instance, builder or default.
    @Override
    public final Object dispatch(int op, ProtoMessageBase message) {
        // Codes are shifted down by one. Op 1 reports initialized with the value 1, op 3 returns
        // the layout, op 4 a new instance, op 5 a MessageBuilder2 and op 6 the default instance.
        // Op 2 and every other code return null.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ThemeSettings();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
