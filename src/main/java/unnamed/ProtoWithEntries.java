/*
 * Protocol-buffer-lite message holding a header, a list of entries and a float scale, with a
 * default instance created and registered when the class loads.
 */
package unnamed;

public final class ProtoWithEntries extends MessageLite {
    private static final ProtoWithEntries DEFAULT_INSTANCE;
    private int bitField0;
    private MotionSettings header;
    /**
     * Starts as the shared EmptyList.EMPTY, so a new message carries no entries.
     */
    private TruncatableList entries = EmptyList.EMPTY;
    private float scale;

    static {
        ProtoWithEntries protoWithEntries = new ProtoWithEntries();
        DEFAULT_INSTANCE = protoWithEntries;
        MessageLite.registerDefaultInstance(ProtoWithEntries.class, protoWithEntries);
    }

    @Override // unnamed.MessageLite
    public final Object dynamicMethod(int method, MessageLite arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // Same dispatch as ProtoRect, except the schema objects include ProtoEntry.class
                // and method 5 returns a MessageLiteWrapper on the default instance.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProtoEntry.class, ""});
            case 3:
                return new ProtoWithEntries();
            case 4:
                return new MessageLiteWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
