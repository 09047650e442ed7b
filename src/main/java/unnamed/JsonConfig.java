package unnamed;

import java.util.List;

import kotlinx.serialization.json.Json;

/**
 * TranslationBackendRegistry, as some callers name it, together with the app's Json instance that
 * the registry's callers use for the online APIs.
 */
public final class JsonConfig {
    public static final JsonConfig INSTANCE = new JsonConfig();
    public static final Json json = JsonHolder.json;

    private JsonConfig() {
    }

    public static Json json() {
        return json;
    }

    /** Whether the ask section has an AI backend to put questions to (the gate of ValueProvider5 kind 3). */
    public static Boolean create() {
        return Boolean.valueOf(StoreConfig.DEFAULT.backendFor(new SentenceInfo("", "", "")) != null);
    }

    public static List<TranslationInput> backends() {
        return (List<TranslationInput>) TranslationBackendRegistry.backends;
    }

    public static List getBackends() {
        return TranslationBackendRegistry.backends;
    }

    public static List all() {
        return TranslationBackendRegistry.backends;
    }

    public static List getAll() {
        return TranslationBackendRegistry.backends;
    }

    /** The backend of [id]; the HY-MT presets, whose own id is hidden, also under their rows' ids. */
    public static TranslationInput getBackend(String id) {
        TranslationInput found = TranslationBackendRegistry.getBackend(id);
        for (Object backend : TranslationBackendRegistry.backends) {
            if (found == null && backend instanceof HymtPreset && OfflineBackendRowBinder.rowId((TranslationInput) backend).equals(id)) {
                found = (TranslationInput) backend;
            }
        }
        return found;
    }

    public static void remove(String id) {
        TranslationBackendRegistry.remove(id);
    }
}
