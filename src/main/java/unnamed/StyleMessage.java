/*
 * Defines a lite message type with fixed starting values: empty text and lists, and enabled set to
 * true. Its behaviour comes from dynamicMethod, which dispatches on an operation number.
 * DEFAULT_INSTANCE is built and registered with LiteMessageBase during class initialisation, and
 * the schema, builder and default-instance operations all return that instance.
 */
package unnamed;

public final class StyleMessage extends LiteMessageBase {
    private static final StyleMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int count_;
    private IntValueList values_ = IntValueArrayList.EMPTY;
    private ColorMessage primaryColor_;
    private ColorMessage secondaryColor_;
    private String text_ = "";
    private float scale_;
    private MessageList items_ = MessageArrayList.EMPTY;
    private ColorMessage accentColor_;
    private ColorMessage backgroundColor_;
    private LayoutMessage layout_;
    private boolean enabled_ = true;
    private VisualsMessage visuals_;
    /**
     * Starts at 2. dynamicMethod returns it for operation 1, and other operations overwrite it
     * with 1 or 0.
     */
    private byte unsupported = 2;

    @Override
    public final Object dynamicMethod(int i, LiteMessageBase message) {
        boolean z = true;
        // Operations are numbered from 1, so case n handles operation n + 1. Operation 3 returns
        // schema info, 4 a new message, 5 a builder, and 6 the default instance. Operation 2 and
        // unknown numbers record whether message is non-null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.unsupported);
            case 2:
                Object[] newMessageInfo = {"", "", "", "", "", "", "", "", "", "", "", "",
                        ItemMessage.class, ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", newMessageInfo);
            case 3:
                return new StyleMessage();
            case 4:
                return new StyleMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                if (message == null) {
                    z = false;
                }
                this.unsupported = z ? (byte) 1 : (byte) 0;
                return null;
        }
    }

    static {
        StyleMessage defaultInstance = new StyleMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessageBase.registerDefaultInstance(StyleMessage.class, defaultInstance);
    }
}
