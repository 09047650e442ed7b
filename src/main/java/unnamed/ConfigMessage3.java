/*
 * Keeps one shared default instance, registered with kn4 in the static initializer, and answers
 * kn4's numbered requests in i.
 */
package unnamed;

public final class ConfigMessage3 extends kn4 {
    private static final ConfigMessage3 DEFAULT_INSTANCE;
    private int bitField0_;
    private ProtoClassRefF config_;

    static {
        ConfigMessage3 configMessage3 = new ConfigMessage3();
        DEFAULT_INSTANCE = configMessage3;
        kn4.d(ConfigMessage3.class, configMessage3);
    }

    public static ConfigMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object i(int i, kn4 message) {
        // The code is shifted down by one, so 1 returns the byte 1, 3 a ho4 built around the
        // default instance, 4 a fresh instance, 5 a MessageBuilder, 6 the default instance, and
        // anything else null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                return new ho4(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            if (i2 == 3) {
                return new ConfigMessage3();
            }
            if (i2 == 4) {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return (byte) 1;
    }
}
