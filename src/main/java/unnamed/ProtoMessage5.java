/*
 * Defines a lite message type with one shared default instance registered at class load.
 * dynamicMethod answers framework requests by number: an initialization flag, the field layout, a
 * new instance, a builder, or the default instance.
 */
package unnamed;

public final class ProtoMessage5 extends LiteMessage {
    private static final ProtoMessage5 DEFAULT_INSTANCE = new ProtoMessage5();
    private int zbd;
    private StringMessage zbe;
    /**
     * Both list fields start as the same empty list.
     */
    private ProtoList zbf = ProtoLists.EMPTY;
    private ProtoList zbg = zbf;

    static {
        LiteMessage.registerDefault(ProtoMessage5.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage other) {
        // The request number is shifted down by one. Values 1 and 2 map to no case and, like
        // out-of-range values, return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The layout names the two nested message classes used by its fields.
                Object[] fields = new Object[]{"", "", "", ProtoEntryMessage.class, "", ProtoMessage3.class};
                ProtoMessage5 instance = DEFAULT_INSTANCE;
                return new MessageLayout(instance,
                        "",
                        fields);
            case 3:
                return new ProtoMessage5();
            case 4:
                // Builders start from the shared default instance.
                return new ProtoMessage5Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
