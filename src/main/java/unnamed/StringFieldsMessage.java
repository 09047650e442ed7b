/*
 * A lite message with a repeated sections list, two int fields and a presence bit field. Its
 * default instance is built and registered with LiteMessage at class load, and dynamicMethod
 * dispatches on a 1-based selector.
 */
package unnamed;

public final class StringFieldsMessage extends LiteMessage {
    private static final StringFieldsMessage DEFAULT_INSTANCE;
    static {
        StringFieldsMessage msg = new StringFieldsMessage();
        DEFAULT_INSTANCE = msg;
        LiteMessage.registerDefaultInstance(StringFieldsMessage.class, msg);
    }

    private int bitField;
    private TruncatableList sections;
    private int count;
    private int flags;

    public StringFieldsMessage() {
        // Starts sections as the shared EmptyList.EMPTY, so a new message never holds a null list.
        this.sections = EmptyList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteMessage message) {
        // It uses the same selector layout as the other lite messages: 1 gives byte 1, 3 the
        // schema info, 4 a new message, 5 a MessageBuilder1, 6 the default; 2 and other values
        // give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", DescriptorType.class, "", CapabilityLevel.LEVEL_11, "", CapabilityLevel.LEVEL_10});
            case 3:
                return new StringFieldsMessage();
            case 4:
                return new MessageBuilder1(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
