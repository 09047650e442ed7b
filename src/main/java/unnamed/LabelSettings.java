/*
 * Message class with a bit field, a float and a string field, registered as its class's default
 * instance when loaded. The runtime calls dispatch with operation codes.
 */
package unnamed;

public final class LabelSettings extends ProtoMessageBase {
    private int bitField0_;
    private float minConfidence_;
    private String text_ = "";
    private static final LabelSettings DEFAULT_INSTANCE = new LabelSettings();

    static {
        ProtoMessageBase.registerDefault(LabelSettings.class, DEFAULT_INSTANCE);
    }

    // The operation code selects what is requested: init state, schema, new instance, builder or default.
    @Override
    public final Object dispatch(int op, ProtoMessageBase message) {
        // Codes are shifted down by one. Op 1 reports initialized with the value 1, op 3 returns
        // the layout, op 4 a new instance, op 5 a MessageBuilder and op 6 the default instance. Op
        // 2 and every other code return null.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new LabelSettings();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
