/*
 * Lite message type with three private fields. Its dispatch answers framework requests by number,
 * and its default instance is registered at class initialisation.
 */
package unnamed;

public final class PrefsProto extends LiteMessage {
    private static final PrefsProto DEFAULT_INSTANCE = new PrefsProto();
    private boolean enabled_;
    private int level_;
    private float ratio_;

    static {
        LiteMessage.registerDefaultInstance(PrefsProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int i, LiteMessage messageLite) {
        Object result;
        // Requests are 1-based: 1 yields byte 1, 3 schema info, 4 a new instance, 5 a builder and
        // 6 the default instance; 2 and any other number yield null.
        switch (i - 1) {
            case 0:
                result = (byte) 1;
                break;
            case 2:
                Object[] objects = {"", "", ""};
                result = new MessageSchemaInfo(PrefsProto.DEFAULT_INSTANCE, "", objects);
                break;
            case 3:
                result = new PrefsProto();
                break;
            case 4:
                result = new LiteMessageBuilder(PrefsProto.DEFAULT_INSTANCE);
                break;
            case 5:
                result = PrefsProto.DEFAULT_INSTANCE;
                break;
            default:
                result = null;
                break;
        }
        return result;
    }
}
