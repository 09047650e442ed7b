/*
 * Message type with bitField, count, label and payload fields; its default instance is created and
 * registered with MessageLite when the class loads, and dispatch answers the base class's numbered
 * requests.
 */
package unnamed;

public final class GeneratedMessageWithClass extends MessageLite {
    private static final GeneratedMessageWithClass DEFAULT_INSTANCE;
    private int bitField;
    private int count = 0;
    private String label = "";
    private Object payload;

    static {
        GeneratedMessageWithClass msg = new GeneratedMessageWithClass();
        DEFAULT_INSTANCE = msg;
        MessageLite.registerDefaultInstance(GeneratedMessageWithClass.class, msg);
    }

    @Override
    public final Object dispatch(int method, MessageLite arg) {
        // Requests are numbered from 1: 1 returns the byte 1, 3 the message info built on the
        // default instance, 4 a new empty message, 5 a wrapper around the default instance, and 6
        // the default instance itself; 2 and any other value return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] fields = {"", "", "", "", EmptyProtoMessage.class};
                return new MessageInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new GeneratedMessageWithClass();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
