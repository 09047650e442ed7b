/*
 * Message type whose dispatch answers the base's numbered requests. It gives an initialized
 * marker, schema info, a fresh instance, a FieldsMessageBuilder or the shared default. The default
 * instance is registered for this class when the class loads.
 */
package unnamed;

public final class FieldsMessage extends ProtoMessage {
    private static final FieldsMessage DEFAULT_INSTANCE =
            new FieldsMessage();
    private int flags_;
    private boolean ready_;

    static {
        registerDefault(FieldsMessage.class,
                DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(
            int method, ProtoMessage message) {
        // Shifted so that request 1 is case 0. Request 2 and any unknown request return null.
        switch (method - 1) {
            case 0:
            {
                return (byte) 1;
            }
            case 2:
            {
                // Both schema entries are strings and are passed to SchemaInfo together with the
                // default instance.
                Object[] info =
                        new Object[] {
                                "",
                                ""};
                FieldsMessage defaultInstance =
                        DEFAULT_INSTANCE;
                return new SchemaInfo(
                        defaultInstance,
                        "",
                        info);
            }
            case 3:
            {
                return new FieldsMessage();
            }
            case 4:
            {
                return new FieldsMessageBuilder(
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
