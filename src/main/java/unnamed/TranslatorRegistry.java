package unnamed;

/**
 * TranslationBackendRegistry, read under this name where a service instance is added or its
 * session changes.
 */
public final class TranslatorRegistry {
    public static final TranslatorRegistry INSTANCE = new TranslatorRegistry();

    private TranslatorRegistry() {
    }

    public static void register(TranslationInput backend) {
        TranslationBackendRegistry.register(backend);
    }

    /**
     * Called before the backend of a changed instance is registered again: the old backend goes,
     * with its client and cooldown state.
     */
    public static void refreshProtocolVersion(String id) {
        TranslationBackendRegistry.remove(id);
    }
}
