/*
 * Keeps one shared default instance, registered with kn4 when the class loads, and answers kn4's
 * numbered requests through i.
 */
package unnamed;

public final class SettingsMessage2 extends kn4 {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private int bitField0_;
    private StringFieldsMessage config_;
    private float ratio_;
    private int count_;
    private boolean enabled_;

    static {
        SettingsMessage2 settingsMessage2 = new SettingsMessage2();
        DEFAULT_INSTANCE = settingsMessage2;
        kn4.d(SettingsMessage2.class, settingsMessage2);
    }

    @Override
    public final Object i(int i, kn4 message) {
        // After one is subtracted, codes 0, 3, 4 and 5 return the byte 1, a fresh instance, a
        // MessageBuilder and the default instance; code 2 returns a ho4 over the default instance
        // and a six-element array; any other code returns null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                return new ho4(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", CapabilityLevel.LEVEL_9, ""});
            }
            if (i2 == 3) {
                return new SettingsMessage2();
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
