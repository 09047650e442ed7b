/*
 * Set helpers that each return a new set and leave the receiver untouched. Most results are
 * LinkedHashSets, so the receiver's order comes first and any added elements follow. The null
 * checks via getClass() make a null receiver or collection throw NullPointerException right away.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetsKt {
    public static SetHolder coerceNonEmpty(SetHolder holder) {
        MapBuilder builder = holder.builder;
        // build() runs before size is read. A builder whose size is 0 afterwards is replaced by
        // the shared SetHolder.EMPTY.
        builder.build();
        return builder.size > 0 ? holder : SetHolder.EMPTY;
    }

    // Removes only the first occurrence of the element.
    public static LinkedHashSet minus(Set receiver, Object element) {
        receiver.getClass();
        LinkedHashSet result = new LinkedHashSet(MapsKt.mapCapacity(receiver.size()));
        Iterator iterator = receiver.iterator();
        boolean removed = false;
        while (iterator.hasNext()) {
            Object element2 = iterator.next();
            boolean z = true;
            // Comparison uses Intrinsics.areEqual, so a null element matches a null entry. For
            // example, {a, b, c} minus b gives {a, c}, and minus d gives a copy.
            if (removed == false && Intrinsics.areEqual(element2, element)) {
                removed = true;
                z = false;
            }
            if (z) {
                result.add(element2);
            }
        }
        return result;
    }

    public static Set minus(Set receiver, Iterable elements) {
        receiver.getClass();
        elements.getClass();
        // Other iterables are copied to a list first, so isEmpty and later lookups can be asked
        // more than once.
        Collection other = elements instanceof Collection ? (Collection) elements : CollectionUtils.toList(elements);
        if (other.isEmpty()) {
            // With nothing to remove, the result is a copy of the receiver.
            return CollectionUtils.toSetCopy(receiver);
        }
        if (other instanceof Set) {
            Set set = (Set) other;
            LinkedHashSet aggregateDestination = new LinkedHashSet();
            for (Object element : receiver) {
                // A Set argument is asked with contains once per receiver element, and the
                // receiver's order is kept.
                if (!set.contains(element)) {
                    aggregateDestination.add(element);
                }
            }
            return aggregateDestination;
        }
        // Non-set collections fall back to removeAll on a copy.
        LinkedHashSet result = new LinkedHashSet(receiver);
        result.removeAll(other);
        return result;
    }

    public static LinkedHashSet plus(Set receiver, Iterable elements) {
        receiver.getClass();
        elements.getClass();
        Integer sizeOfElements = elements instanceof Collection ? ((Collection) elements).size() : null;
        // When elements is not a Collection, its size is unknown, so double the receiver size is
        // used. For example, a receiver of 3 plus a list of 4 asks mapCapacity(7).
        LinkedHashSet result = new LinkedHashSet(MapsKt.mapCapacity(sizeOfElements != null ? receiver.size() + sizeOfElements.intValue() : receiver.size() * 2));
        result.addAll(receiver);
        // Duplicates collapse, and receiver elements keep their earlier positions.
        CollectionAdds.addAll(result, elements);
        return result;
    }

    public static LinkedHashSet plus(Set receiver, Object element) {
        receiver.getClass();
        LinkedHashSet result = new LinkedHashSet(MapsKt.mapCapacity(receiver.size() + 1));
        result.addAll(receiver);
        result.add(element);
        return result;
    }

    public static Set setOf(Object element) {
        // Collections.singleton is immutable, unlike the LinkedHashSet results.
        Set singleton = Collections.singleton(element);
        singleton.getClass();
        return singleton;
    }

    public static Set setOf(Object... elements) {
        int length = elements.length;
        // Zero elements give EmptySets.INSTANCE, and one gives a singleton. More give a
        // LinkedHashSet in array order with duplicates collapsed.
        if (length == 0) {
            return EmptySets.INSTANCE;
        }
        if (length != 1) {
            LinkedHashSet result = new LinkedHashSet(MapsKt.mapCapacity(elements.length));
            ArrayUtils.toCollection(elements, result);
            return result;
        }
        return setOf(elements[0]);
    }
}
