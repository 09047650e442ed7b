/*
 * Message holding a version, nested settings, a threshold and a flag, registered once as the
 * default instance for the runtime, which queries it through dispatch.
 */
package unnamed;

/** Protocol buffer message; {@link #dispatch} answers the runtime's per-method requests. */
public final class SettingsProto2 extends ProtoMessage {
    private static final SettingsProto2 DEFAULT_INSTANCE = new SettingsProto2();
    private int version_;
    private NestedSettings settings_;
    private double threshold_;
    private boolean enabled_;

    static {
        ProtoMessage.registerDefault(SettingsProto2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method, ProtoMessage other) {
        // Method code minus one picks the reply: dispatch(4) builds a fresh SettingsProto2,
        // dispatch(6) returns the shared default, and codes 2, 7 and above, or below 1, give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                {
                    Object[] objects = {"", "", "", ""};
                    return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
                }
            case 3:
                return new SettingsProto2();
            case 4:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
