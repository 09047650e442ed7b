/*
 * Wraps a single TranslationController built from the given MapBuilder, or from mp0.a when no
 * argument is given.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class StoreHolder {

    public final TranslationController store;

    public StoreHolder(MapBuilder declare6Handler) {
        new LinkedHashMap<>();
        this.store = new TranslationController(declare6Handler);
    }

    public StoreHolder() {
        new LinkedHashMap<>();
        this.store = new TranslationController(mp0.a);
    }
}
