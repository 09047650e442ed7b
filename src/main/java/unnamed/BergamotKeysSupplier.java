/*
 * Supplies one of two values from a PackRegistry, chosen by the kind fixed at construction: kind 0
 * asks PackDownloader for the registry's source, and any other kind lists the pack keys that carry
 * the "bergamot-" prefix, with that prefix removed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class BergamotKeysSupplier implements ey0 {
    public final int kind;
    public final PackRegistry registry;

    public BergamotKeysSupplier(PackRegistry packRegistry, int i) {
        this.kind = i;
        this.registry = packRegistry;
    }

    @Override
    public final Object a() {
        int i = this.kind;
        PackRegistry packRegistry = this.registry;
        switch (i) {
            case 0:
                return PackDownloader.INSTANCE.forSource(packRegistry.source);
            default: {
                // Keys are cast to String below, so the index's packs map must be keyed by
                // strings; an empty map yields an empty list.
                Iterable keys = ((PackIndex) packRegistry.index.getValue()).packs.keySet();
                ArrayList matching = new ArrayList();
                Iterator it = keys.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (StringSearch.startsWith((String) next, "bergamot-", false)) {
                        matching.add(next);
                    }
                }
                // Strip the "bergamot-" prefix from every matching key
                ArrayList stripped = new ArrayList(z30.l(matching, 10));
                Iterator it2 = matching.iterator();
                while (it2.hasNext()) {
                    String key = (String) it2.next();
                    // For the keys "bergamot-en" and "core", only the first passes the filter, and
                    // the result is ["en"].
                    stripped.add(StringEdits.removePrefix(key, "bergamot-"));
                }
                return CollectionUtils.toList(stripped);
            }
        }
    }
}
