/*
 * Protobuf-lite style message with a registered default instance. dispatch answers requests by
 * number: 1 gives byte 1, 3 the schema info, 4 a new empty message, 5 a builder based on the
 * default, 6 the default itself, and any other number null.
 */
package unnamed;

public final class ProtoMessage17 extends ProtoMessageBase {
    private static final ProtoMessage17 DEFAULT_INSTANCE = new ProtoMessage17();
    private int bitField0;
    private ConfigBlock config;
    private boolean enabled;
    private ChannelConfig policy;
    private String label = "";

    static {
        // Registering at class load makes the default instance available by class before any
        // message is parsed.
        ProtoMessageBase.registerDefaultInstance(ProtoMessage17.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(final int n, final ProtoMessageBase other) {
        // Cases are keyed by n - 1, so case 0 answers n = 1, and n = 2 falls to the default.
        switch (n - 1) {
            default: {
                return null;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] fields = {"", "", "", "", ""};
                return new MessageSchemaInfo(ProtoMessage17.DEFAULT_INSTANCE, "", fields);
            }
            case 3: {
                return new ProtoMessage17();
            }
            case 4: {
                return new MessageBuilder(ProtoMessage17.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessage17.DEFAULT_INSTANCE;
            }
        }
    }
}
