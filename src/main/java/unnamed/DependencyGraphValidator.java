/*
 * Checks a list of component definitions for duplicate providers and dependency cycles. Each
 * component is wrapped in an ObserverRegistry node and indexed under a ComponentKey for each
 * interface it provides. Dependency edges are then recorded in both directions, and a Kahn-style
 * pass removes nodes that have become free until none are left. If fewer nodes are removed than
 * there are components, a NamedEntry exception reports the nodes that still have both dependents
 * and dependencies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class DependencyGraphValidator {
    public static void checkForCycles(ArrayList arrayList) {
        Set set;
        HashMap map = new HashMap(arrayList.size());
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ComponentDefinition componentDefinition = (ComponentDefinition) it.next();
            ObserverRegistry observerRegistry = new ObserverRegistry(componentDefinition);
            Iterator it2 = componentDefinition.providedInterfaces.iterator();
            while (it2.hasNext()) {
                Class cls = (Class) it2.next();
                // Only type-0 components may not share a key: their keys carry false and all
                // others carry true, and a second type-0 provider of the same interface triggers
                // ErrorHelpers.fail and ends the check.
                boolean isValue = componentDefinition.type == 0;
                ComponentKey componentKey = new ComponentKey(cls, !isValue);
                if (!map.containsKey(componentKey)) {
                    map.put(componentKey, new HashSet());
                }
                Set set2 = (Set) map.get(componentKey);
                if (!set2.isEmpty() && isValue) {
                    ErrorHelpers.fail(cls, ".", "Multiple components provide ");
                    return;
                }
                set2.add(observerRegistry);
            }
        }
        Iterator it3 = map.values().iterator();
        while (it3.hasNext()) {
            for (ObserverRegistry observerRegistry2 : (Set<ObserverRegistry>) it3.next()) {
                for (Dependency dependency : (Set<Dependency>) observerRegistry2.owner.dependencies) {
                    // Only dependencies with injection 0 become edges, keyed with true when the
                    // dependency type is 2; a dependency whose key has no provider is skipped.
                    // pending holds the providers a node needs, and active holds the nodes that
                    // need it.
                    if (dependency.injection == 0 && (set = (Set) map.get(new ComponentKey(dependency.interfaceClass, dependency.type == 2))) != null) {
                        for (ObserverRegistry observerRegistry3 : (Set<ObserverRegistry>) set) {
                            observerRegistry2.pending.add(observerRegistry3);
                            observerRegistry3.active.add(observerRegistry2);
                        }
                    }
                }
            }
        }
        HashSet hashSet = new HashSet();
        Iterator it4 = map.values().iterator();
        while (it4.hasNext()) {
            hashSet.addAll((Set) it4.next());
        }
        HashSet hashSet2 = new HashSet();
        int i = 0;
        Iterator it5 = hashSet.iterator();
        while (it5.hasNext()) {
            ObserverRegistry observerRegistry4 = (ObserverRegistry) it5.next();
            if (observerRegistry4.active.isEmpty()) {
                hashSet2.add(observerRegistry4);
            }
        }
        // Each free node is counted and unlinked from its providers, and a provider whose active
        // set empties becomes free. For A needing B and B needing A, neither starts free, the
        // count stays 0 and both are reported.
        while (!hashSet2.isEmpty()) {
            ObserverRegistry observerRegistry5 = (ObserverRegistry) hashSet2.iterator().next();
            hashSet2.remove(observerRegistry5);
            i++;
            for (ObserverRegistry observerRegistry6 : (HashSet<ObserverRegistry>) observerRegistry5.pending) {
                observerRegistry6.active.remove(observerRegistry5);
                if (observerRegistry6.active.isEmpty()) {
                    hashSet2.add(observerRegistry6);
                }
            }
        }
        // Every component was removed, so no cycle exists.
        if (i == arrayList.size()) {
            return;
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it6 = hashSet.iterator();
        while (it6.hasNext()) {
            ObserverRegistry observerRegistry7 = (ObserverRegistry) it6.next();
            if (!observerRegistry7.active.isEmpty() && !observerRegistry7.pending.isEmpty()) {
                arrayList2.add(observerRegistry7.owner);
            }
        }
        throw new NamedEntry(new StringBuilder("Dependency cycle detected: ").append(Arrays.toString(arrayList2.toArray())).toString());
    }
}
