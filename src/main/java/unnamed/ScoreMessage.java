/*
 * A lite protobuf message with five int fields, two of them starting at 1, whose shared default
 * instance is registered when the class loads.
 */
package unnamed;

public final class ScoreMessage extends GeneratedMessageLite {
    private static final ScoreMessage DEFAULT_INSTANCE;
    private int zbd;
    private int zbe;
    private int zbf;
    private int zbg = 1;
    private int zbh = 1;

    static {
        ScoreMessage scoreMessage = new ScoreMessage();
        DEFAULT_INSTANCE = scoreMessage;
        GeneratedMessageLite.registerDefaultInstance(ScoreMessage.class, scoreMessage);
    }

    @Override
    public final Object i(int method, GeneratedMessageLite message) {
        // Dispatch is on method - 1: method 1 gives byte 1, 3 the message info, 4 a new instance,
        // 5 a builder on the default instance and 6 the default instance; 2 and any other value
        // give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ScoreMessage();
            case 4:
                return new MessageBuilder4(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
