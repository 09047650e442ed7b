/*
 * A protobuf-lite style message whose behaviour is dispatched through dynamicMethod, which answers
 * requests chosen by an operation code: the memoized initialization state, schema info, new
 * instances, a builder or the shared default instance. The default instance is created first and
 * registered when the class initializes.
 */
package unnamed;

public final class FormMessage extends MessageData {

    private static final FormMessage DEFAULT_INSTANCE = new FormMessage();

    private int bitField;

    private int rank;

    private int left;

    private float scale;

    private LayoutMessage layout;

    private int top;

    private float rotation;

    private int right;

    private float opacity;

    private ProtoSettings3 style;

    private int bottom;

    private PointMessage anchor;

    private PointMessage startPoint;

    private PointMessage endPoint;

    private boolean flagC;

    private boolean flagP;

    private int width;

    private int depth;

    private boolean flagV;

    private boolean flagT;

    private byte memoizedIsInitialized;

    private TruncatableList pathA;

    private TruncatableList pathB;

    private TruncatableList pathC;

    private TruncatableList pathD;

    private String labelText;

    private String hintText;
    
    public FormMessage() {

        // Starts at 2, a value distinct from the 0 and 1 stored by the default branch of
        // dynamicMethod.
        this.memoizedIsInitialized = 2;

        // All four list fields end up sharing the one EmptyList instance, and both text fields
        // start as the empty string.
        this.pathA = EmptyList.INSTANCE;

        this.labelText = "";

        this.pathB = this.pathA;

        this.pathC = this.pathB;

        this.hintText = "";

        this.pathD = this.pathC;

    }

    // Operation codes: 0 initialization state, 2 message info, 3 new instance, 4 builder, 5 default instance.
    @Override
    public final Object dynamicMethod(int operation, MessageLite argument) {

        // Cases match operation minus one, so operation 1 returns the memoized state, 3 builds
        // MessageInfo, 4 a new instance, 5 a builder and 6 the default instance; operation 2 and
        // any unmatched code fall to default.
        switch (operation - 1) {

            case 0:

                return this.memoizedIsInitialized;

            case 2:

                // A new table is built on each call and passed as it stands to MessageInfo
                // together with the default instance.
                Object[] values = new Object[] {"", "", FormItemMessage.class, "", "", "", "", "", FormGroupMessage.class, "", "", "",
                FormSegmentMessage.class, "", "", FormNoteMessage.class, "", "", "", "", "", "", "", "", "",
                "", "", Strings.FIELD_ENTRY, "", "", ""};

                FormMessage identifier = DEFAULT_INSTANCE;

                return new MessageInfo(identifier, "", values);

            case 3:

                return new FormMessage();

            case 4:

                return new ExtendableMessageBuilder(DEFAULT_INSTANCE);

            case 5:

                return DEFAULT_INSTANCE;

            default:

                // Records 1 when an argument is given and 0 when it is null, then returns null
                // like every other non-returning path.
                this.memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;

                break;
            
        }

        return null;
        
    }

    static {

        // DEFAULT_INSTANCE is declared above this block, so it is already built when registered.
        MessageLite.registerDefaultInstance(FormMessage.class, DEFAULT_INSTANCE);
        
    }

}
