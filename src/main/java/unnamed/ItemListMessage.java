/*
 * Message holding one repeated field, items_, with a default instance registered at class load.
 * dynamicMethod uses the same shifted numbering as the other messages, but the info names
 * ConfigProto as the element class and MessageLiteWrapper builds on the default.
 */
package unnamed;

public final class ItemListMessage extends GeneratedMessageLite {

    private static final ItemListMessage DEFAULT_INSTANCE;
    /**
     * Begins as the shared empty list.
     */
    private ProtobufList items_ = ProtobufArrayList.EMPTY_LIST;

    static {
        ItemListMessage defaultInstance = new ItemListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ItemListMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int schemeType, GeneratedMessageLite schemeArgs) {
        // For example, schemeType 6 becomes case 5 and returns DEFAULT_INSTANCE.
        switch (schemeType - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ConfigProto.class});
            case 3:
                return new ItemListMessage();
            case 4:
                return new MessageLiteWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
