/*
 * Protobuf-lite style message with a count, two strings, a list and a map, whose dispatch maps
 * request code minus one to an answer. Opcode 0 always reports 1, 2 the schema built over
 * DEFAULT_INSTANCE, 3 a fresh instance, 4 a MessageLiteWrapper builder, 5 the shared default, and
 * anything else null. Registering DEFAULT_INSTANCE in the static block lets lookup by class find
 * it.
 */
package unnamed;

public final class ConfigProto extends MessageLite {
    private int count;
    private String label = "";
    private String name = "";
    private TruncatableList extras = EmptyList.DEFAULT;
    private ExtensionMap items = EmptyMap.DEFAULT;
    private int bitField0;
    private static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();

    static {
        MessageLite.registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int _what, MessageLite _arg) {
        int _opcode = _what - 1;
        if (_opcode != 0) {
            if (_opcode == 2) {
                Object[] objs = new Object[]{"", "", "", "", "", ""};
                ConfigProto message = DEFAULT_INSTANCE;
                MessageInfo info = new MessageInfo(message, "", objs);
                return info;
            } else if (_opcode == 3) {
                return new ConfigProto();
            } else if (_opcode == 4) {
                return new MessageLiteWrapper(DEFAULT_INSTANCE);
            } else if (_opcode == 5) {
                return DEFAULT_INSTANCE;
            } else {
                // Codes such as 2 (opcode 1) and 7 (opcode 6) end here and return null without
                // changing any state.
                return null;
            }
        } else {
            return (byte) 1;
        }
    }
}
