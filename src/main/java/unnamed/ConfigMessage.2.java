/*
 * Message type holding a config, a schema and a presence bitfield, with one shared default
 * instance that is created and registered through kn4.d when the class loads.
 */
package unnamed;

public final class ConfigMessage extends kn4 {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private vp4 config_;
    private dp4 schema_;
    private qn4 unknownFields_;

    static {
        // The default instance has to exist before kn4.d registers it, because the i method hands
        // it out for two of its request codes.
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        kn4.d(ConfigMessage.class, configMessage);
    }

    public ConfigMessage() {
        this.unknownFields_ = go4.d;
    }

    /**
     * The request code is shifted down by one: 1 gives the byte 1, 3 a ho4 over the default
     * instance and its field table, 4 a new empty message, 5 an hp4, 6 the default instance; 2 and
     * anything else give null.
     */
    @Override
    public final Object i(int i2, kn4 message) {
        switch (i2 - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new ho4(DEFAULT_INSTANCE, "", new Object[]{"", "", bq4.class, "", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new hp4(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
