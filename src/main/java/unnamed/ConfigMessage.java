/*
 * Protobuf-lite style message with a config field that falls back to a default, a bit field and a
 * list, answering runtime requests through dispatch. dispatch subtracts one from the request code
 * and picks an answer by the result: 0 reads memoizedInit, 2 describes the schema, 3 makes a new
 * instance, 4 a builder and 5 the shared default. Every other code stores a flag. The static block
 * registers DEFAULT_INSTANCE so lookup by class finds it.
 */
package unnamed;

public final class ConfigMessage extends MessageLite {
    private ConfigValue config;
    private int bitField0;
    private TruncatableList elements = EmptyList.DEFAULT;
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();

    static {
        MessageLite.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int _what, MessageLite _arg) {
        int _opcode = _what - 1;
        if (_opcode != 0) {
            if (_opcode == 2) {
                Object[] objs = new Object[]{
                    "",
                    "",
                    AcceptorField.class,
                    ""
                };
                ConfigMessage message = DEFAULT_INSTANCE;
                return new MessageInfo(message, "", objs);
            } else if (_opcode == 3) {
                return new ConfigMessage();
            } else if (_opcode == 4) {
                return new MessageBuilder4(DEFAULT_INSTANCE);
            } else if (_opcode == 5) {
                return DEFAULT_INSTANCE;
            } else {
                // Example: _what 2 gives opcode 1 and lands here; a null _arg stores 0, any other
                // stores 1, and the method returns null.
                memoizedInit = (_arg == null) ? (byte) 0 : (byte) 1;
                return null;
            }
        } else {
            return memoizedInit;
        }
    }

    /**
     * Starts at 2, a value that is neither 0 nor 1, until the last branch of dispatch overwrites
     * it; opcode 0 returns it as is.
     */
    private byte memoizedInit = 2;
    public final ConfigValue getConfig() {
        // Reads the field once, so a null config yields ConfigValue.defaultInstance() rather than
        // null.
        ConfigValue value = config;
        return (value == null) ? ConfigValue.defaultInstance() : value;
    }
}
