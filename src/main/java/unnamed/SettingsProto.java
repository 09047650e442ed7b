/*
 * Protobuf-lite message whose default instance is registered at class load; it answers the
 * runtime's requests through dynamicMethod.
 */
package unnamed;

public final class SettingsProto extends AbstractProtoMessage {
    private static final SettingsProto DEFAULT_INSTANCE;
    private int bitField0$;
    private boolean enabled_;
    private byte memoizedIsInitialized = 2;

    static {
        SettingsProto settingsProto = new SettingsProto();
        DEFAULT_INSTANCE = settingsProto;
        GeneratedMessageLite.registerDefaultInstance(SettingsProto.class, settingsProto);
    }

    public SettingsProto() {
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // The selector is shifted down by one. op 0 returns the memoized byte, which starts at 2;
        // op 2 returns message info; op 3 a new instance; op 4 a builder; op 5 the default
        // instance.
        int op = i - 1;
        if (op != 0) {
            if (op == 2) {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            } else if (op != 3) {
                if (op == 4) {
                    return new MessageBuilder(SettingsProto.DEFAULT_INSTANCE);
                }
                if (op != 5) {
                    // Any other op, including 1, records 1 if an argument was passed or 0 if it
                    // was null, then returns null.
                    this.memoizedIsInitialized = generatedMessageLite == null ? (byte) 0 : (byte) 1;
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new SettingsProto();
        }
        return Byte.valueOf(this.memoizedIsInitialized);
    }
}
