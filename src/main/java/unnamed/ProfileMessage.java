/*
 * Message type whose shared default instance is registered at class load. dynamicMethod answers
 * requests by integer code, returning that default, a fresh instance, a builder or field metadata.
 */
package unnamed;

public final class ProfileMessage extends GeneratedLiteMessage {
    private static final ProfileMessage DEFAULT_INSTANCE = new ProfileMessage();
    private Object data_;
    private int flags_ = 0;
    private float timestamp_;

    static {
        GeneratedLiteMessage.registerDefaultInstance(ProfileMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedLiteMessage message) {
        // Codes map as follows: 1 gives byte 1, 3 field info, 4 a new instance, 5 a builder and 6
        // the shared default; 2 and all other codes return null.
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
                    return new MessageBuilder3(DEFAULT_INSTANCE);
                }
                return new ProfileMessage();
            }
            return new MessageFieldInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProfileEntry.class});
        }
        return (byte) 1;
    }
}
