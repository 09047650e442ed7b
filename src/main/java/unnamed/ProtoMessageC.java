/*
 * Message type holding a version, a long, a name and two list fields, with a shared default
 * instance that is created and registered once when the class loads. dispatch answers numbered
 * requests from ProtoLiteMessage.
 */
package unnamed;

public final class ProtoMessageC extends ProtoLiteMessage {
    private static final ProtoMessageC DEFAULT_INSTANCE;

    static {
        ProtoMessageC protoMessageC = new ProtoMessageC();
        DEFAULT_INSTANCE = protoMessageC;
        ProtoLiteMessage.registerDefaultInstance(ProtoMessageC.class, protoMessageC);
    }

    @Override
    public final Object dispatch(int methodToInvoke, ProtoLiteMessage arg1) {
        Object[] objects;
        // methodToInvoke 1 returns byte 1, 3 a RawProtoInfo whose object array includes
        // TimingMessage.class, 4 a new message, 5 a ListMessageBuilder over the default, and 6 the
        // default; 2 and any other value give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                objects = new Object[]{"", "", "", "", TimingMessage.class, ""};
                return new RawProtoInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageC();
            case 4:
                return new ListMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    private int version;
    private long numericValue;
    /**
     * name starts as an empty string rather than null.
     */
    private String name = "";
    private TruncatableList items = ProtoListHolder.EMPTY;
    /**
     * Field initializers run in order, so subitems starts as the same ProtoListHolder.EMPTY object
     * already stored in items.
     */
    private TruncatableList subitems = items;
}
