/*
 * Message type with a shared default instance registered at class load; dispatchMethod answers
 * numbered requests from its base class. Method 1 returns the byte 1, and 3 returns a schema built
 * from the default instance and an object array that lists the RecordEntry, RecordItem and
 * RecordTag classes. Method 4 returns a new empty record, 5 a builder seeded with the default, and
 * 6 the default itself; any other number, 2 included, yields null.
 */
package unnamed;

public final class ProtoRecord extends ProtoMessageBase {
    private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();
    private int count;
    private long timestamp;
    private SettingsProtoMessage sourceLanguage;
    private ProtoMessage6 settings;
    private int flags;
    private MessageList tokens = ArrayMessageList.EMPTY;
    /**
     * entries, keys and values all start as the same empty list object as tokens.
     */
    private MessageList entries = tokens;
    private MessageList keys = entries;
    private String title = "";
    private MessageList values = keys;
    private String name = "";
    private NumberList options = NumberArrayList.EMPTY;

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoRecord.class, ProtoRecord.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int method, ProtoMessageBase argument) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] args = {"", "", RecordEntry.class, "", RecordItem.class, "", "", "", "", "", "", "",
                        "", RecordTag.class, ""};
                return new ProtoSchema(ProtoRecord.DEFAULT_INSTANCE, "", args);
            }
            case 3: {
                return new ProtoRecord();
            }
            case 4: {
                return new ProtoRecordBuilder(ProtoRecord.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoRecord.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
