/*
 * Message type with four int fields, served to MessageLite through dispatch. A static initializer
 * creates the default instance and registers it with MessageLite under this class, so the registry
 * holds it before any dispatch call can return it.
 */
package unnamed;

public final class ProtoConfig extends MessageLite {

    private static final ProtoConfig DEFAULT_INSTANCE;

    static {
        ProtoConfig firstInstance = new ProtoConfig();
        DEFAULT_INSTANCE = firstInstance;
        MessageLite.registerDefaultInstance(ProtoConfig.class, firstInstance);
    }

    // These fields are reached by name through the message info.
    private int zbd;
    private int zbe;
    /**
     * zbf starts at 100 on every new instance, the default one included; the other three fields
     * start at 0.
     */
    private int zbf = 100;
    private int zbg;

    public ProtoConfig() {
    }

    @Override
    public final Object dispatch(int method, MessageLite requestArg) {
        // Codes are shifted down by one. Method 1 returns byte 1, 3 the message info, 4 a new
        // empty message, 5 a builder over the default instance and 6 the default instance; 2 and
        // any other code return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ValueVerifier.INSTANCE, "", ""});
            case 3:
                return new ProtoConfig();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
