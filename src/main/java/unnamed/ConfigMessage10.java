/*
 * A lite protocol-buffer message with a name, a nested config and two lists. A static default
 * instance is registered with MessageLite, and dynamicMethod answers the runtime's numbered
 * requests with the stored initialized flag, schema info, new instances, builders or the default.
 */
package unnamed;

public final class ConfigMessage10 extends MessageLite {
    private static final ConfigMessage10 DEFAULT_INSTANCE;
    private int bitField0;
    private ProtoMessage13 config;
    private byte memoizedIsInitialized;
    private String name;
    private TruncatableList values;
    private TruncatableList valuesAlias;

    static {
        ConfigMessage10 defaultInstance = new ConfigMessage10();
        DEFAULT_INSTANCE = defaultInstance;
        MessageLite.d(ConfigMessage10.class, defaultInstance);
    }

    public ConfigMessage10() {
        // 2 is neither of the values 0 and 1 that the default branch stores, so a new message
        // starts in a state of its own.
        this.memoizedIsInitialized = (byte) 2;
        this.name = "";
        // Both lists start as the same shared empty list.
        EmptyList emptyList = EmptyList.d;
        this.values = emptyList;
        this.valuesAlias = emptyList;
    }

    @Override
    public final Object dynamicMethod(int method, MessageLite arg) {
        // method is shifted down by one, so 1 returns the flag, 3 the MessageInfo, 4 a new
        // message, 5 a builder and 6 the default instance. 2 and any other number fall to default.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                ConfigMessage10 instance = DEFAULT_INSTANCE;
                return new MessageInfo(instance,
                        "",
                        objects);
            case 3:
                return new ConfigMessage10();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Stores 1 when an argument is given and 0 when it is null, then returns null.
                memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
