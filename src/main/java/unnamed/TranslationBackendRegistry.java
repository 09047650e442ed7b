package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The translation backends of the process, set up once in LorviRixApplication.onCreate: the
 * configured online instances first, then the fixed backends. The lists are replaced as a whole,
 * never edited in place, so readers can iterate them without locking.
 */
public final class TranslationBackendRegistry {
    public static final TranslationBackendRegistry INSTANCE = new TranslationBackendRegistry();
    public static volatile List backends = Collections.emptyList();
    /** Service ids in the order they are tried; "ptcloud" always leads. */
    public static volatile List serviceOrder;
    /** Looks translations up in the result cache before any backend is asked. */
    public static volatile Object cacheLookup;

    private TranslationBackendRegistry() {
    }

    public static List backends() {
        return backends;
    }

    public static List currentBackends() {
        return backends;
    }
}
