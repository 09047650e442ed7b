/*
 * Protobuf-style message with a registered default instance. dynamicMethod answers runtime
 * requests by code, building schema info, fresh instances and builders from that default.
 */
package unnamed;

public final class ConfigMessage5 extends MessageLite {
    private static final ConfigMessage5 DEFAULT_INSTANCE;
    private int bitField0_;
    private int bitField1_;
    private int count_;
    private int flags_;
    private float ratio_;
    private String text_;
    private PackedIntList entries_;

    static {
        ConfigMessage5 instance = new ConfigMessage5();
        DEFAULT_INSTANCE = instance;
        MessageLite.registerDefaultInstance(ConfigMessage5.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method, MessageLite other) {
        // Codes are shifted down by one: 1 returns byte 1, 3 the schema info, 4 a new empty
        // message, 5 a builder seeded with the default, and 6 the default itself; 2 and any other
        // code return null.
        switch(method - 1) {
            case 0:
                return (byte)1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new ConfigMessage5();
            case 4:
                return new ConfigMessage5Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public ConfigMessage5() {
        // Text starts empty and the int list starts as the shared empty list instead of null.
        this.text_ = "";
        this.entries_ = PackedIntArray.EMPTY;
    }
}
