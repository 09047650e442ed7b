/*
 * Protobuf-lite message with two int version fields and a locale string, served through a single
 * default instance that is registered when the class loads.
 */
package unnamed;

public final class ProtoSettingsMessage extends GeneratedMessageLite {
    private static final ProtoSettingsMessage DEFAULT_INSTANCE;
    private int majorVersion;
    private int minorVersion;
    /**
     * Initialized here so a new message never carries a null locale.
     */
    private String locale = "";

    public ProtoSettingsMessage() {
    }

    @Override public final Object i(int method, GeneratedMessageLite messageLite) {
        // Dispatches on method minus one: 0 gives byte 1, 2 the message info over the default
        // instance, 3 a fresh message, 4 a DefaultWrapper, and 5 the default itself; other values
        // return null.
        int i = method - 1;
        if (i == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (i == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", Strings.FIELD_INFO, ""});
        }
        if (i == 3) {
            return new ProtoSettingsMessage();
        }
        if (i == 4) {
            return new DefaultWrapper(DEFAULT_INSTANCE);
        }
        if (i != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // DEFAULT_INSTANCE is assigned before registration, so the registered object is the same
        // one that i returns for method 6.
        ProtoSettingsMessage protoSettingsMessage = new ProtoSettingsMessage();
        DEFAULT_INSTANCE = protoSettingsMessage;
        GeneratedMessageLite.registerDefaultInstance(ProtoSettingsMessage.class, protoSettingsMessage);
    }
}
