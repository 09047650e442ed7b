/*
 * A message type with an int, a float and three long fields; its default instance is registered
 * when the class loads.
 */
package unnamed;

public final class TimingMessage extends LiteMessageBase {
    private static final TimingMessage DEFAULT_INSTANCE = new TimingMessage();
    // Fields are resolved by name through the schema info.
    private int zbd;
    private float zbe;
    private long zbf;
    private long zbg;
    private long zbh;

    static {
        LiteMessageBase.registerDefault(TimingMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object newMessageType(int i, LiteMessageBase message) {
        // Code 1 yields byte 1, 3 the schema over the default instance with a five-entry object
        // table, 4 a new message, 5 a SharedMessageBuilder and 6 the default. Other codes yield
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new TimingMessage();
            case 4:
                return new SharedMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
