/*
 * Defines a message type with scalar, string, byte, list and nested-style fields, answering the
 * message runtime through the same numbered dispatch as the other messages. Its static block
 * builds DEFAULT_INSTANCE and registers it under this class before any request can reach it. The
 * constructor gives every reference field a non-null empty value and sets version_ to 1, while
 * numeric and boolean fields keep Java's zero defaults. Builders are created over the shared
 * default instance.
 */
package unnamed;

public final class ProtoSettings3 extends BaseProtoMessage {
    /**
     * Shared default; dispatch request 6 returns it, and request 5 hands it to a new builder.
     */
    private static final ProtoSettings3 DEFAULT_INSTANCE;
    private float strokeWidth_;
    private int colorIndex_;
    private int fontSize_;
    private int flags_;
    private GradientInfo primaryStyle_;
    private float opacity_;
    private GradientInfo secondaryStyle_;
    private int mode_;
    private boolean enabled_;
    private boolean visible_;
    private int count_;
    private float marginTop_;
    private float marginBottom_;
    private float marginLeft_;
    private int alignment_;
    private LayoutInfo layout_;
    /**
     * Starts at 2 (not yet computed) and is set to 0 or 1 only by the default branch of dispatch.
     */
    private byte memoizedIsInitialized = 2;
    private ByteString2 defaultValue_;
    private ByteString2 fallbackValue_;
    private TruncatableList items_;
    private TruncatableList groups_;
    private String title_;
    private String subtitle_;
    private TruncatableList tags_;
    private TruncatableList labels_;
    private int version_;
    private TruncatableList extras_;
    private IntValueList options_;
    private LongValueList settings_;

    static {
        // The instance is assigned before it is registered, so the registered object is the same
        // one dispatch returns.
        ProtoSettings3 defaultInstance = new ProtoSettings3();
        DEFAULT_INSTANCE = defaultInstance;
        BaseProtoMessage.registerDefault(ProtoSettings3.class, defaultInstance);
    }

    public ProtoSettings3() {
        // Both byte fields share the ByteString2.EMPTY instance, and the TruncatableList fields
        // below share EmptyList.EMPTY.
        ByteString2 byteString2 = ByteString2.EMPTY;
        this.defaultValue_ = byteString2;
        this.fallbackValue_ = byteString2;
        TruncatableList emptyList = EmptyList.EMPTY;
        this.items_ = emptyList;
        this.groups_ = emptyList;
        this.title_ = "";
        this.subtitle_ = "";
        this.tags_ = emptyList;
        this.labels_ = emptyList;
        // version_ is the only numeric field that starts at a value other than zero.
        this.version_ = 1;
        this.extras_ = emptyList;
        this.options_ = IntValueArrayList.EMPTY;
        this.settings_ = LongValueArrayList.EMPTY;
    }

    @Override
    public final Object dispatch(int i, BaseProtoMessage message) {
        // Request numbers are offset by one; for example, request 5 reaches case 4 and returns a
        // ProtoSettings3Builder over DEFAULT_INSTANCE.
        return switch (i - 1) {
            case 0 -> Byte.valueOf(this.memoizedIsInitialized);
            case 2 -> new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", MessageData.class, "", "", "", AttachmentInfo.class, "", "", GradientInfo.class, "", EntryInfo.class, "", "", CapabilityLevel.LEVEL_18, "", "", "", "", "", GradientInfo.class, "", "", "", "", "", "", ""});
            case 3 -> new ProtoSettings3();
            case 4 -> new ProtoSettings3Builder(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            default -> {
                // Other request numbers record 1 for a non-null message and 0 for null, then
                // return null.
                this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                yield null;
            }
        };
    }
}
