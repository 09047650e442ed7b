/*
 * Immutable holder that copies eight dependencies out of a DependencyBuilder and casts each
 * builder field to its concrete type. A field holding an object of a different type makes the
 * constructor fail with ClassCastException, while null values are copied as they are.
 */
package unnamed;

public final class DependencyBundle {
    public final TranslationStore settings;
    public final HistoryStore history;
    public final DetectorType config;
    public final TranslationSnapshot cache;
    public final ClientConfig network;
    public final ParsedSnapshot auth;
    public final ConfigSnapshot2 logSink;
    public final ScreenRouter router;

    public DependencyBundle(DependencyBuilder builder) {
        this.settings = (TranslationStore) builder.settings;
        this.history = (HistoryStore) builder.history;
        this.config = (DetectorType) builder.config;
        this.cache = (TranslationSnapshot) builder.cache;
        this.network = (ClientConfig) builder.network;
        this.auth = (ParsedSnapshot) builder.auth;
        this.logSink = (ConfigSnapshot2) builder.logSink;
        this.router = (ScreenRouter) builder.router;
    }
}
