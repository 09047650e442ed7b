package unnamed;

/** One offline backend as a card of the translation services screen shows it. */
public final class OfflineBackendItem {
    public final TranslationInput engine;

    public OfflineBackendItem(TranslationInput engine) {
        this.engine = engine;
    }
}
