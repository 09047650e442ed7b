/*
 * Keeps provider results in insertion order, and clearAll releases each one before emptying the
 * map.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class CallbackRegistry {

    public final LinkedHashMap entries = new LinkedHashMap();

    public final void clearAll() {
        for (ProviderResult result : (Collection<ProviderResult>) entries.values()) {
            result.release();
        }
        entries.clear();
    }
}
