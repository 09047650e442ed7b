package unnamed;

/** The online translation services the app offers, one ServiceItem per backend type. */
public final class OnlineServiceCatalog {
    public static final ServiceBackend[] entries;

    static {
        TranslationBackend[] types = TranslationBackend.values();
        entries = new ServiceBackend[types.length];
        for (int i = 0; i < types.length; i++) {
            entries[i] = new ServiceItem(types[i]);
        }
    }
}
