/*
 * Message type with one list field and a default instance registered at class load. dispatchMethod
 * maps method 1 to the byte 1, 3 to a schema naming FieldEntry, 4 to a new instance, 5 to a
 * builder seeded with the default, and 6 to the default itself; any other number gives null.
 */
package unnamed;

public final class ProtoSingleFieldRecord extends ProtoMessageBase {
    private static final ProtoSingleFieldRecord DEFAULT_INSTANCE = new ProtoSingleFieldRecord();
    private MessageList fields = ArrayMessageList.EMPTY;

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoSingleFieldRecord.class, ProtoSingleFieldRecord.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int method, ProtoMessageBase argument) {
        final int n = method - 1;
        if (n == 0) {
            return (byte) 1;
        }
        if (n == 2) {
            return new ProtoSchema(ProtoSingleFieldRecord.DEFAULT_INSTANCE, "", new Object[]{"", FieldEntry.class});
        }
        if (n == 3) {
            return new ProtoSingleFieldRecord();
        }
        if (n != 4) {
            if (n != 5) {
                return null;
            }
            return ProtoSingleFieldRecord.DEFAULT_INSTANCE;
        }
        else {
            return new ProtoSingleFieldRecordBuilder(ProtoSingleFieldRecord.DEFAULT_INSTANCE);
        }
    }
}
