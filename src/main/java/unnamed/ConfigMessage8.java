/*
 * Message type whose only state is unknownFields; its dynamicMethod answers the base class's
 * numbered requests. One default instance is created and registered with LiteMessageBase when the
 * class loads. That same instance is then handed back by the message-info, builder and
 * default-instance requests.
 */
package unnamed;

public final class ConfigMessage8 extends LiteMessageBase {
    private static final ConfigMessage8 DEFAULT_INSTANCE;
    private TruncatableList unknownFields;

    public ConfigMessage8() {
        // Starts from the shared empty list, so unknownFields is never null after construction.
        this.unknownFields = EmptyList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int option, LiteMessageBase other) {
        // Cases use option - 1. Option 1 returns byte 1, option 3 the message info, option 4 a new
        // instance, option 5 a builder and option 6 the default instance. Option 2 and every other
        // value return null.
        switch (option - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new RawMessageInfo(ConfigMessage8.DEFAULT_INSTANCE, "", new Object[]{"", ConfigField.class});
            }
            case 3: {
                return new ConfigMessage8();
            }
            case 4: {
                return new ConfigMessageBuilder(ConfigMessage8.DEFAULT_INSTANCE);
            }
            case 5: {
                return ConfigMessage8.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    static {
        // Creates and registers the instance before DEFAULT_INSTANCE is assigned, so the registry
        // and the field hold the same object.
        ConfigMessage8 message = new ConfigMessage8();
        LiteMessageBase.registerDefaultInstance(ConfigMessage8.class, message);
        DEFAULT_INSTANCE = message;
    }
}
