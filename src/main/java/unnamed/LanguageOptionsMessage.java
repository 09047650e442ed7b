/*
 * Message type holding a list of items, with one default instance made and registered with kn4 at
 * class load. getDefaultInstance hands out that same object. Its i method answers by code, and
 * code 1 reads back memoizedIsInitialized.
 */
package unnamed;

public final class LanguageOptionsMessage extends AbstractProtoMessage {
    private static final LanguageOptionsMessage DEFAULT_INSTANCE;

    private byte memoizedIsInitialized = 2;

    private TruncatableList items = EmptyList.EMPTY;

    @Override
    public final Object i(int method, kn4 argument) {
        switch (method) {
            case 1:
                return memoizedIsInitialized;
            case 3:
                return new ho4(DEFAULT_INSTANCE, "", new Object[]{"", LanguageOptions.class});
            case 4:
                return new LanguageOptionsMessage();
            case 5:
                return new LanguageOptionsMessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                // Any other code stores 1 when an argument is given and 0 when it is null, then
                // returns null. Before any such call, code 1 reports the starting value 2.
                this.memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        final LanguageOptionsMessage languageOptionsMessage = new LanguageOptionsMessage();
        DEFAULT_INSTANCE = languageOptionsMessage;
        kn4.d(LanguageOptionsMessage.class, languageOptionsMessage);
    }

    public static LanguageOptionsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
