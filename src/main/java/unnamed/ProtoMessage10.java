/*
 * Protobuf-style message holding a single list of items, with a registered default instance that
 * dynamicMethod uses for schema info, builders and its own return value.
 */
package unnamed;

public final class ProtoMessage10 extends MessageLite {
    private static final ProtoMessage10 DEFAULT_INSTANCE;
    private int bitField0;
    private TruncatableList items;

    static {
        ProtoMessage10 instance = new ProtoMessage10();
        DEFAULT_INSTANCE = instance;
        MessageLite.registerDefaultInstance(ProtoMessage10.class, instance);
    }

    public ProtoMessage10() {
        // The list starts as the shared empty list instead of null.
        this.items = EmptyList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int method, MessageLite other) {
        // Code 1 returns byte 1, 3 schema info that names ProtoMessageAlt, 4 a new instance, 5 a
        // builder, and 6 the default; 2 and other codes return null.
        switch(method - 1) {
            case 0:
                return (byte)1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ProtoMessageAlt.class, ""});
            case 3:
                return new ProtoMessage10();
            case 4:
                return new ProtoMessage10Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
