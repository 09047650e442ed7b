/*
 * Protocol-buffer lite style message holding two ints, an untyped Object field, two strings and a
 * byte string. dynamicMethod answers the base class's requests by number with schema info, new
 * instances, builders or the registered default instance.
 */
package unnamed;

public final class ProtoMessageB2 extends LiteMessageBase {
    private static final ProtoMessageB2 DEFAULT_INSTANCE = new ProtoMessageB2();

    // Field names are looked up reflectively by the message schema.
    private int zbd;
    private Object zbf;
    private int zbe = 0;
    private String zbg = "";
    private String zbh = "";
    private ByteString2 zbi = ByteString2.EMPTY;

    static {
        LiteMessageBase.registerDefaultInstance(ProtoMessageB2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessageBase arg) {
        switch (method) {
            case 1:
                return Byte.valueOf((byte) 1);
            case 3: {
                // Unlike ProtoMessageA2's info array, this one also passes two class literals,
                // LiteStringMessage and ProtoSettings5, among its entries.
                Object[] objects = {"", "", "", "", "", LiteStringMessage.class, ProtoSettings5.class, ""};
                ProtoMessageB2 defaultInstance = DEFAULT_INSTANCE;
                return new LiteMessageInfo(defaultInstance, "", objects);
            }
            case 4:
                return new ProtoMessageB2();
            case 5:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            // Unlisted method numbers, including 2, return null.
            default:
                return null;
        }
    }
}
