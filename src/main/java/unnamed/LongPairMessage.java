/*
 * Message type with one int and two long fields; its single shared default instance is created and
 * passed to kn4.d during class initialization.
 */
package unnamed;

public final class LongPairMessage extends kn4 {
    private static final LongPairMessage DEFAULT_INSTANCE;

    // Field names are read reflectively by the message schema
    private int zbd;

    private long zbe;

    private long zbf;

    @Override
    public final Object i(int methodToInvoke, kn4 arg1) {
        // Numbering is shifted by one: 1 returns (byte) 1, 3 a ho4 built from the default instance
        // and three field names, 4 a new instance, 5 a MessageWrapper, and 6 the default instance;
        // 2 and anything else return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                return new ho4(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new LongPairMessage();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        LongPairMessage defaultInstance = new LongPairMessage();
        DEFAULT_INSTANCE = defaultInstance;
        kn4.d(LongPairMessage.class, defaultInstance);
    }
}
