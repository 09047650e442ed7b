/*
 * Message class with float, int and byte-string fields and a shared default instance registered at
 * class load. dynamicMethod answers requests by number: after subtracting one, 0 returns byte 1, 2
 * the message info, 3 a new empty message, 4 a builder on the default, 5 the default itself, and 1
 * or anything else null.
 */
package unnamed;

public final class FloatConfigMessage extends GeneratedMessageLite {

    private static final FloatConfigMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private float floatValue_;
    private int intValue_;
    /**
     * Starts as the empty byte string, not null.
     */
    private ByteString bytesValue_ = ByteString.EMPTY;

    static {
        FloatConfigMessage defaultInstance = new FloatConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(FloatConfigMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int schemeType, GeneratedMessageLite schemeArgs) {
        // Example: schemeType 4 becomes case 3 and returns a new FloatConfigMessage.
        switch (schemeType - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new FloatConfigMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
