/*
 * Message type whose shared default instance is handed to kn4.d when the class loads. Its fields
 * start at format 1, level 4, limit 240 and ConfigPolicies.DEFAULT, and i answers numbered
 * requests about the type.
 */
package unnamed;

public final class ConfigMessage7 extends kn4 {
    private static final ConfigMessage7 DEFAULT_INSTANCE = new ConfigMessage7();
    private int bitField0_;
    private int flags_;
    private int format_ = 1;
    private int level_ = 4;
    private int limit_ = 240;
    private ConfigPolicy values_ = ConfigPolicies.DEFAULT;

    static {
        kn4.d(ConfigMessage7.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object i(int x, kn4 y) {
        // Requests are numbered from 1, so x - 1 maps them to cases 0 to 5: a byte 1, null, an ho4
        // built over DEFAULT_INSTANCE, a new empty message, a MessageBuilder2 on the default, and
        // the default itself. Any other number returns null.
        switch (x - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return new ho4(DEFAULT_INSTANCE, "", new Object[]{"", "", CapabilityLevel.LEVEL_7, "", "", "", "", CapabilityLevel.LEVEL_6});
            }
            case 3: {
                return new ConfigMessage7();
            }
            case 4: {
                return new MessageBuilder2(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }
}
