/*
 * Message registered once as the default instance; the runtime calls dispatch with a method code
 * to get an initialized flag, schema, new instances, builders or the default.
 */
package unnamed;

/** Protocol buffer message; {@link #dispatch} answers the runtime's per-method requests. */
public final class PrefsProto2 extends ProtoMessage {
    private static final PrefsProto2 DEFAULT_INSTANCE = new PrefsProto2();
    private int revision;
    private float ratio;
    private String label = "";
    private int mode = 1;

    static {
        ProtoMessage.registerDefault(PrefsProto2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method, ProtoMessage other) {
        // Codes are shifted down by one: dispatch(1) returns byte 1 and dispatch(5) a PrefsBuilder
        // on the default instance; code 2 and unlisted codes return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                {
                    Object[] objects = {"", "", "", ""};
                    return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
                }
            case 3:
                return new PrefsProto2();
            case 4:
                return new PrefsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
