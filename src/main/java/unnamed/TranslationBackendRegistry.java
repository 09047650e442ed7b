package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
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

    /** The backend with this id, or null. */
    public static TranslationInput getBackend(String id) {
        for (Object backend : backends) {
            if (((TranslationInput) backend).getId().equals(id)) {
                return (TranslationInput) backend;
            }
        }
        return null;
    }

    /**
     * Adds a backend built for a new or changed service instance. A backend already registered
     * under the same id is replaced in place and closed, so the order of the list is kept.
     */
    public static synchronized void register(TranslationInput backend) {
        ArrayList updated = new ArrayList(backends);
        TranslationInput previous = null;
        int index = -1;
        for (int i = 0; i < updated.size(); i++) {
            if (((TranslationInput) updated.get(i)).getId().equals(backend.getId())) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            previous = (TranslationInput) updated.set(index, backend);
        } else {
            updated.add(backend);
        }
        backends = updated;
        if (previous != null && previous != backend) {
            closeQuietly(previous);
        }
    }

    /** Drops the backend of a removed service instance and closes it. */
    public static synchronized void remove(String id) {
        ArrayList updated = new ArrayList(backends);
        TranslationInput removed = null;
        Iterator it = updated.iterator();
        while (it.hasNext()) {
            TranslationInput backend = (TranslationInput) it.next();
            if (backend.getId().equals(id)) {
                it.remove();
                removed = backend;
            }
        }
        if (removed != null) {
            backends = updated;
            closeQuietly(removed);
        }
    }

    private static void closeQuietly(TranslationInput backend) {
        try {
            backend.close();
        } catch (Throwable ignored) {
        }
    }
}
