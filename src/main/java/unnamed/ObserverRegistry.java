/*
 * Keeps two sets, pending and active, for the ComponentDefinition that owns them.
 */
package unnamed;

import java.util.HashSet;

public final class ObserverRegistry {
    public final HashSet pending = new HashSet();
    public final HashSet active = new HashSet();
    public final ComponentDefinition owner;

    public ObserverRegistry(ComponentDefinition owner) {
        this.owner = owner;
    }
}
