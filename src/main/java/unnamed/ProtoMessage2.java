/*
 * A lite protobuf message with a bit field, a list field and a message field. Its dynamicMethod
 * answers runtime requests by numeric code. The static block creates the single default instance
 * and registers it for the class.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessageLite {
    private static final ProtoMessage2 DEFAULT_INSTANCE;

    static {
        ProtoMessage2 message = new ProtoMessage2();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage2.class, message);
    }

    private int bitField;
    private TruncatableList listField = ProtoArrayList.EMPTY;
    private MessageValue messageField;

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        // The switch is on method - 1, so codes 1 to 6 map to cases 0 to 5. Any other code returns
        // null, and so does code 2.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", ListItem.class, ""};
                ProtoMessage2 defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ProtoMessage2();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
