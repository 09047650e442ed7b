/*
 * A message class holding a list of features, starting empty. Unlike ConfigMessage6, it stores
 * whether it has been initialized: the flag starts at 2, is read back under code 0, and is
 * overwritten by the default branch.
 */
package unnamed;

public final class LanguageMessage extends MessageLite {
    private static final LanguageMessage DEFAULT_INSTANCE;
    private TruncatableList features;
    /**
     * 2 is the starting value; the default branch replaces it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        LanguageMessage languageMessage = new LanguageMessage();
        DEFAULT_INSTANCE = languageMessage;
        MessageLite.registerDefaultInstance(LanguageMessage.class, languageMessage);
    }

    public LanguageMessage() {
        EmptyList emptyList = EmptyList.EMPTY;
        this.features = emptyList;
    }

    @Override
    public final Object dynamicMethod(int i, MessageLite messageLite) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ProtoMessage12.class});
            case 3:
                return new LanguageMessage();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Every code without its own case lands here, storing 0 for a null argument and 1
                // otherwise, and returning null.
                this.memoizedIsInitialized = messageLite == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
