/*
 * A message type with two string fields and one TruncatableList field; its default instance is
 * registered when the class loads.
 */
package unnamed;

public final class NameMessage extends LiteMessageBase {
    private static final NameMessage DEFAULT_INSTANCE = new NameMessage();
    // Fields are resolved by name through the schema info.
    private String zbd = "";
    /**
     * Starts as the shared EmptyRepeated instance rather than a new list.
     */
    private TruncatableList zbe = EmptyRepeated.INSTANCE;
    private String zbf = "";

    static {
        LiteMessageBase.registerDefault(NameMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object newMessageType(int i, LiteMessageBase message) {
        // Codes are 1-based. Code 3 returns schema info whose object table includes
        // NameComponent.class, 4 a new message, 5 a SharedMessageBuilder, 6 the default and 1 byte
        // 1. Code 2 and unknown codes return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", NameComponent.class, ""});
            case 3:
                return new NameMessage();
            case 4:
                return new SharedMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
