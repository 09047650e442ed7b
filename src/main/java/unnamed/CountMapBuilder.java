/*
 * Builds a map from each key, taken from the iterable's own toKey, to the number of elements
 * carrying it. One pass accumulates counts in CounterRef objects. A second pass swaps them for
 * plain Integer counts, so the returned map holds Integers.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class CountMapBuilder {

    // Counts how many elements fall under each key, keeping first-seen key order.
    public static Map countOccurrences(CharIterable iterable) {
        LinkedHashMap groups = new LinkedHashMap();

        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            Object key = iterable.toKey(element);
            CounterRef counter = (CounterRef) groups.get(key);
            if (counter == null) {
                if (!groups.containsKey(key)) {
                    counter = new CounterRef();
                }
            }
            // Re-putting an existing key keeps its insertion order in a LinkedHashMap.
            counter.value += 1;
            groups.put(key, counter);
        }

        // Replace each counter with its final count.
        Set entries = groups.entrySet();
        {
            Iterator entryIt = entries.iterator();
            while (entryIt.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIt.next();
                CounterRef counter = (CounterRef) entry.getValue();
                // For example, keys a, b, a give {a=2, b=1}.
                entry.setValue(counter.value);
            }
        }

        return (Map) groups;
    }
}
