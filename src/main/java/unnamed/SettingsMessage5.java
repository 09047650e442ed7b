/*
 * Message type with a float ratio_ starting at 0.5, whose shared default instance is registered at
 * class load and served by dynamicMethod.
 */
package unnamed;

public final class SettingsMessage5 extends GeneratedLiteMessage {
    private static final SettingsMessage5 DEFAULT_INSTANCE = new SettingsMessage5();
    private int flags;
    private long timestamp;
    private float ratio_ = 0.5f;

    static {
        GeneratedLiteMessage.registerDefaultInstance(SettingsMessage5.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedLiteMessage message) {
        // Codes map as follows: 1 gives byte 1, 3 field info, 4 a new instance, 5 a
        // MessageLiteWrapper over the default and 6 the default; 2 and all others give null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageLiteWrapper(DEFAULT_INSTANCE);
                }
                return new SettingsMessage5();
            }
            return new MessageFieldInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }
}
