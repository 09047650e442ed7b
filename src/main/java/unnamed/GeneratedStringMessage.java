/*
 * Message type with three text fields whose default instance is created and registered with
 * MessageLite when the class loads; dispatch answers the same numbered requests as the other
 * message types.
 */
package unnamed;

public final class GeneratedStringMessage extends MessageLite {
    private static final GeneratedStringMessage DEFAULT_INSTANCE;
    private int bitField;
    private String firstText = "";
    private String secondText = "";
    private String thirdText = "";

    static {
        GeneratedStringMessage msg = new GeneratedStringMessage();
        DEFAULT_INSTANCE = msg;
        MessageLite.registerDefaultInstance(GeneratedStringMessage.class, msg);
    }

    @Override
    public final Object dispatch(int method, MessageLite arg) {
        // Request 1 gives the byte 1, 3 the message info, 4 a new instance, 5 a wrapper and 6 the
        // default instance; 2 and unknown numbers give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] fields = {"", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new GeneratedStringMessage();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
