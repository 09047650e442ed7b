/*
 * Declares class-keyed lookups for one service, all services as a set, or two forms of fl2
 * provider.
 */
package unnamed;

import java.util.Set;

public interface ComponentLookup {
    public Object getService(Class clzz);

    public Set getServices(Class clzz);

    public fl2 getProvider(Class clzz);

    public fl2 getLazyProvider(Class clzz);
}
