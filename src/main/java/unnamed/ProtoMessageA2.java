/*
 * Protocol-buffer lite style message holding an int, a string, two primitive lists and an object
 * list. dynamicMethod answers the base class's requests by number with schema info, fresh
 * instances, builders or the shared default instance.
 */
package unnamed;

public final class ProtoMessageA2 extends LiteMessageBase {
    private static final ProtoMessageA2 DEFAULT_INSTANCE = new ProtoMessageA2();

    // Field names are looked up reflectively by the message schema.
    private int zbd;
    private String zbe = "";
    private ProtoPrimitiveList zbf = ProtoPrimitiveArrayList.EMPTY;
    /**
     * zbg starts as the same shared empty list as zbf, because zbf is assigned first.
     */
    private ProtoPrimitiveList zbg = zbf;
    private ProtoObjectList zbh = ProtoObjectArrayList.EMPTY;

    static {
        LiteMessageBase.registerDefaultInstance(ProtoMessageA2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessageBase arg) {
        switch (method) {
            case 1:
                return Byte.valueOf((byte) 1);
            case 3: {
                Object[] objects = {"", "", "", "", ""};
                ProtoMessageA2 defaultInstance = DEFAULT_INSTANCE;
                return new LiteMessageInfo(defaultInstance, "", objects);
            }
            case 4:
                return new ProtoMessageA2();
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
