/*
 * Message type with one list field, items_, whose single default instance is built and passed to
 * kn4.d during class initialization.
 */
package unnamed;

public final class ItemsMessage extends kn4 {
    private static final ItemsMessage DEFAULT_INSTANCE;
    private TruncatableList items_ = EmptyList.INSTANCE;

    static {
        ItemsMessage defaultInstance = new ItemsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        kn4.d(ItemsMessage.class, defaultInstance);
    }

    @Override
    public final Object i(int method, kn4 arg) {
        // The switch is on method - 1. So method 1 returns 1, method 3 returns the ho4 descriptor,
        // method 4 a new message, method 5 a MessageLiteWrapper and method 6 the default instance.
        // Method 2 and any unlisted value return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ho4(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", ProtoWithEntries.class});
            case 5:
                return DEFAULT_INSTANCE;
            case 4:
                return new MessageLiteWrapper(DEFAULT_INSTANCE);
            case 3:
                return new ItemsMessage();
            default:
                return null;
        }
    }
}
