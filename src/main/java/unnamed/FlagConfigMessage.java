/*
 * Lite protocol message whose fields are reached only through the schema built in dynamicMethod. A
 * shared default instance is registered when the class loads.
 */
package unnamed;

public final class FlagConfigMessage extends MessageLite {
    private static final FlagConfigMessage DEFAULT_INSTANCE = new FlagConfigMessage();
    // The following fields are read reflectively through the message schema.
    private int zbd;
    private boolean zbf;
    private int zbg;
    private boolean zbj;
    private int zbm;
    private int zbn;
    private boolean zbo;
    /**
     * Non-zero defaults: zbe starts at -1 and zbk and zbl start true; every other scalar keeps the
     * Java zero value.
     */
    private int zbe = -1;
    private ByteString zbh = ByteString.EMPTY;
    private String zbi = "";
    private boolean zbk = true;
    private boolean zbl = true;

    static {
        MessageLite.registerDefaultInstance(FlagConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.MessageLite
    public final Object dynamicMethod(int method, MessageLite other) {
        // Dispatches on method minus one: 1 returns the byte 1, 3 the schema, 4 a new empty
        // message, 5 a FlagConfig seeded with the default instance, 6 the default instance, and
        // any other value, including 2, returns null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new FlagConfig(DEFAULT_INSTANCE);
                }
                return new FlagConfigMessage();
            }
            FieldKind verifier;
            // The verifier objects sit at fixed positions in this array, which the message schema
            // reads by index, so entries cannot be reordered.
            Object[] objects = {"", "", "", "", FieldKind.FIRST_VERIFIER, "", "", "", "", "", "", verifier = FieldKind.SECOND_VERIFIER,
                    "", verifier, ""};
            FlagConfigMessage defaultInstance = DEFAULT_INSTANCE;
            return new MessageInfo(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
