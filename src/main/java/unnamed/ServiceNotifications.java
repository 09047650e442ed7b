package unnamed;

import java.util.LinkedHashMap;

import kotlin.Pair;

/**
 * The translations GroupTranslator fetched, by text and language pair (translation and backend
 * name). One shared instance, read under several names. A change of the backend settings
 * (configKey) drops them and bumps version, so fetches begun before the change do not store.
 */
public final class ServiceNotifications {
    public static final ServiceNotifications INSTANCE = new ServiceNotifications();
    public static final ServiceNotifications instance = INSTANCE;
    public static final ServiceNotifications DEGRADED = INSTANCE;
    public static final ServiceNotifications servicesChanged = INSTANCE;
    public static final ServiceNotifications defaultChannel = INSTANCE;
    public static final ServiceNotifications fallback = INSTANCE;
    /** The image import hands its translation pipeline the shared cache under this name. */
    public static final ServiceNotifications DEFAULT = INSTANCE;

    public final LinkedHashMap<TranslationKey, Pair<String, String>> entries = new LinkedHashMap<>();
    public final LinkedHashMap<TranslationKey, Pair<String, String>> pending = this.entries;
    public int version;
    public String configKey;

    /**
     * Stores the translation unless the entries were dropped since version was read.
     */
    public final synchronized void put(TranslationKey key, Pair<String, String> value, int version) {
        if (version == this.version) {
            this.entries.put(key, value);
        }
    }
}
