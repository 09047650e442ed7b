/*
 * A protobuf-lite style message with three text fields, whose behaviour is dispatched through
 * dynamicMethod by operation code. It hands out new instances, a MessageBuilder2, the shared
 * default instance or a MessageInfo built around that instance, and the default instance is
 * registered when the class initializes.
 */
package unnamed;

public final class ProtoMessage15 extends MessageLite {

    private static final ProtoMessage15 DEFAULT_INSTANCE = new ProtoMessage15();

    private GeneratedMessage2 metadata;

    private int bitField;

    private byte memoizedIsInitialized;

    private String firstText;

    private String secondText;

    private String thirdText;

    public ProtoMessage15() {

        // Starts at 2, distinct from the 0 and 1 the default branch stores.
        memoizedIsInitialized = 2;

        firstText = "";

        secondText = "";

        thirdText = "";

    }

    // Operation codes: 0 initialization state, 2 message info, 3 new instance, 4 builder, 5 default instance.
    @Override
    public final Object dynamicMethod(int operation, MessageLite argument) {

        // Cases match operation minus one, so operation 3 builds MessageInfo and 6 returns the
        // default instance; operation 2 and unmatched codes store 1 or 0 depending on whether
        // argument is non-null.
        switch (operation - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] intermediateValues = new Object[] {"", "", "", "", ""};

                ProtoMessage15 identifier = DEFAULT_INSTANCE;

                return new MessageInfo(identifier, "", intermediateValues);
            case 3:
                return new ProtoMessage15();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;            
        }
        
        return null;
        
    }

    static {
        
        MessageLite.registerDefaultInstance(ProtoMessage15.class, DEFAULT_INSTANCE);
        
    }

}
