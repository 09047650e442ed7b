/*
 * Message type that answers the ProtoMessage base's numbered requests through dispatch. It gives
 * the initialization state, schema info, a fresh instance, a SubMessageBuilder or the shared
 * default instance. The static block registers that default instance under this class before any
 * dispatch can ask for it.
 */
package unnamed;

public final class ConfigMessage4 extends ProtoMessage {
    private static final ConfigMessage4 DEFAULT_INSTANCE =
            new ConfigMessage4();
    static {
        registerDefault(ConfigMessage4.class,
                DEFAULT_INSTANCE);
    }

    /**
     * Starts as the shared empty list, so new instances share one list object until it is
     * replaced.
     */
    private TruncatableList
            fields = EmptyProtoList.EMPTY;

    @Override
    public final Object dispatch(
            int method, ProtoMessage message) {
        // Requests are 1-based, so request 1 lands on case 0. Request 2, which has no case, and
        // any unknown number return null.
        switch (method - 1) {
            case 0:
            {
                return (byte) 1;
            }
            case 2:
            {
                // The schema entries pair one field entry with ConfigFieldInfo.class and are
                // handed to SchemaInfo with the default instance.
                Object[] info =
                        new Object[] {
                                "",
                                ConfigFieldInfo.class};
                ConfigMessage4 defaultInstance =
                        DEFAULT_INSTANCE;
                return new SchemaInfo(
                        defaultInstance,
                        "",
                        info);
            }
            case 3:
            {
                return new ConfigMessage4();
            }
            case 4:
            {
                return new SubMessageBuilder(
                        DEFAULT_INSTANCE);
            }
            case 5:
            {
                return DEFAULT_INSTANCE;
            }
            default:
            {
                return null;
            }
        }
    }
}
