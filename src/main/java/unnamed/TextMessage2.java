/*
 * Message type holding a count, a text string and a byte payload; its dynamicMethod answers the
 * base class's numbered requests. One default instance is created and registered with
 * LiteMessageBase when the class loads. That same instance is then handed back by the
 * message-info, builder and default-instance requests.
 */
package unnamed;

public final class TextMessage2 extends LiteMessageBase {
    private static final TextMessage2 DEFAULT_INSTANCE;
    private int count;
    static {
        // The constructor used here sets text to "" and payload to ByteString2.EMPTY; count keeps
        // Java's default of 0.
        TextMessage2 message = new TextMessage2();
        LiteMessageBase.registerDefaultInstance(TextMessage2.class, message);
        DEFAULT_INSTANCE = message;
    }

    private String text;
    private ByteString2 payload;

    public TextMessage2() {
        this.text = "";
        this.payload = ByteString2.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int option, LiteMessageBase other) {
        // Cases use option - 1. Option 1 returns byte 1, option 3 the message info, option 4 a new
        // instance, option 5 a MessageBuilder3 and option 6 the default instance. Option 2 and
        // every other value return null.
        switch (option - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // The info pairs the default instance with a three-entry object array.
                return new RawMessageInfo(TextMessage2.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 3: {
                return new TextMessage2();
            }
            case 4: {
                return new MessageBuilder3(TextMessage2.DEFAULT_INSTANCE);
            }
            case 5: {
                return TextMessage2.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
