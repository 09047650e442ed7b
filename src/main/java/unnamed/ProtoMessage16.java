/*
 * Protobuf-lite message with two string fields, an int and a float, answering the runtime's
 * generic requests through dynamicMethod. Its default instance is created and registered with the
 * base class when the class loads.
 */
package unnamed;

public final class ProtoMessage16 extends ProtoLiteMessage {
    private String nameText = "";
    private String labelText = "";
    private int intValue;
    private float floatValue;

    @Override
    public final Object dynamicMethod(int methodId, ProtoLiteMessage message) {
        // Ids are shifted down by one, so id 1 selects case 0 and id 3 selects case 2, the schema
        // info; ids outside 1 to 6 return null.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                ProtoMessage16 local = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(local, "", new Object[]{"", "", "", ""});
            case 3:
                return new ProtoMessage16();
            case 4:
                return new ProtoMessage16Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    private static final ProtoMessage16 DEFAULT_INSTANCE = new ProtoMessage16();
    static {
        // Registration runs after the field initializer above, so the registered instance is never
        // null.
        ProtoLiteMessage.registerDefaultInstance(ProtoMessage16.class, DEFAULT_INSTANCE);
    }
}
