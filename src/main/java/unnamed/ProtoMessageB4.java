/*
 * Message type holding a version number and two sub-message fields, with a shared default instance
 * that is created and registered once when the class loads. dispatch answers numbered requests
 * from ProtoLiteMessage.
 */
package unnamed;

public final class ProtoMessageB4 extends ProtoLiteMessage {
    private static final ProtoMessageB4 DEFAULT_INSTANCE;

    static {
        ProtoMessageB4 protoMessageB4 = new ProtoMessageB4();
        DEFAULT_INSTANCE = protoMessageB4;
        ProtoLiteMessage.registerDefaultInstance(ProtoMessageB4.class, protoMessageB4);
    }

    @Override
    public final Object dispatch(int methodToInvoke, ProtoLiteMessage arg1) {
        Object[] objects;
        // The selector is shifted down by one: methodToInvoke 1 returns byte 1, 3 a RawProtoInfo
        // built on the default instance, 4 a new empty message, 5 a MessageBuilder3 over the
        // default, and 6 the default itself; 2 and any other value give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                objects = new Object[]{"", "", ""};
                return new RawProtoInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageB4();
            case 4:
                return new MessageBuilder3(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    private int version;
    private RecordMessage firstField;
    private TextFieldsMessage secondField;
}
