/*
 * Protobuf-style message holding one float value and a presence bit field. The static block
 * registers a single shared default instance. That instance is the prototype `dispatch` hands out
 * for message info, builders and default lookups, while a fresh instance comes only from its
 * new-instance branch.
 */
package unnamed;

public final class FloatSettingsMessage3 extends ProtoMessage {
    private static final FloatSettingsMessage3 DEFAULT_INSTANCE = new FloatSettingsMessage3();

    private int bitField;

    private float value;

    static {
        ProtoMessage.registerDefaultInstance(FloatSettingsMessage3.class, DEFAULT_INSTANCE);
    }

    // Returns the initialization flag, message info, a new instance, a builder or the default instance.
    @Override
    public final Object dispatch(int method, ProtoMessage other) {
        // Method codes are shifted down by one, so code 1 hits case 0. Code 2 lands on case 1,
        // which has no branch, so it returns null like any unknown code.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(
                        FloatSettingsMessage3.DEFAULT_INSTANCE, "", new Object[]{"", ""}
                );
            case 3:
                return new FloatSettingsMessage3();
            case 4:
                return new FloatSettingsMessage3Builder(FloatSettingsMessage3.DEFAULT_INSTANCE);
            case 5:
                return FloatSettingsMessage3.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
