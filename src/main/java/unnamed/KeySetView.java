/*
 * Presents a Set over one of two backings chosen by the constructor. Mode 1 wraps a Map whose
 * values are Collections and acts on its keys. Mode 0 wraps a GroupedMapView, tests membership
 * against its entries' entry set and takes elements as Map.Entry objects. Every method switches on
 * mode, and removing a key in either mode also clears the detached value collection. In mode 0,
 * retainAll can fall back to a mode-1 view cached in the SerializableState, which is built on
 * first use and then reused.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class KeySetView extends AbstractSet {
    /**
     * 0 selects the GroupedMapView behaviour and 1 the plain Map behaviour; it is fixed at
     * construction.
     */
    public final int mode;
    /**
     * Holds a GroupedMapView in mode 0 and a Map of Collections in mode 1; every cast in the class
     * relies on this pairing.
     */
    public final Map backing;

    public KeySetView(SerializableState state, Map map) {
        mode = 1;
        // getClass() forces a NullPointerException for a null map here rather than on first use.
        map.getClass();
        backing = map;
    }

    public KeySetView(GroupedMapView view) {
        mode = 0;
        backing = view;
    }

    public final boolean removeAllImpl(Collection collection) {
        return CollectionRemover.removeAllFrom(this, collection);
    }

    public final boolean retainAllImpl(Collection collection) {
        // Null-checks the argument, then relies on AbstractSet.retainAll, which walks this set's
        // iterator and removes each element the collection lacks.
        collection.getClass();
        return super.retainAll(collection);
    }

    @Override
    public final void clear() {
        switch (mode) {
            case 0:
                ((GroupedMapView) backing).clear();
                return;
            default:
                // Mode 1 clears by removing each key through the KeySetIterator rather than by
                // clearing the map directly.
                Iterator itr = iterator();
                while (true) {
                    final KeySetIterator keyIterator = (KeySetIterator) itr;
                    if (!keyIterator.hasNext()) return;
                    keyIterator.next();
                    keyIterator.remove();
                }
        }
    }

    @Override
    public final boolean contains(Object o) {
        switch (mode) {
            case 0:
                Collection entries = ((GroupedMapView) backing).entries.entrySet();
                entries.getClass();
                // A null or wrongly typed element can make an entry set throw; both exceptions are
                // reported as not contained.
                try {
                    return entries.contains(o);
                } catch (NullPointerException | ClassCastException e) {
                    return false;
                }
            default:
                return backing.containsKey(o);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (mode) {
            case 0:
                return super.containsAll(collection);
            default:
                return backing.keySet().containsAll(collection);
        }
    }

    @Override
    public boolean equals(Object object) {
        switch (mode) {
            case 0:
                return super.equals(object);
            default:
                return (this == object) || backing.keySet().equals(object);
        }
    }

    @Override
    public int hashCode() {
        switch (mode) {
            case 0:
                return super.hashCode();
            default:
                return backing.keySet().hashCode();
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (mode) {
            case 0:
                return backing.isEmpty();
            default:
                return backing.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (mode) {
            case 0:
                return new ForwardingIterator((GroupedMapView) backing);
            default:
                return new KeySetIterator(this, backing.entrySet().iterator());
        }
    }

    @Override
    public final boolean remove(Object o) {
        switch (mode) {
            case 0: {
                // Mode 0 acts only on an element that contains() accepts, which lets the cast
                // below assume an entry; only the entry's key is used.
                if (contains(o)) {
                    final Map.Entry entry = (Map.Entry) o;
                    Objects.requireNonNull(entry);
                    final GroupedMapView view = (GroupedMapView) backing;
                    final Object key = entry.getKey();
                    final BackingMap session = view.state.session;
                    session.getClass();
                    Object removed = null;
                    try {
                        // Removes the whole key from the session map; an incompatible key leaves
                        // removed null, and the call still reports true.
                        removed = session.remove(key);
                    } catch (ClassCastException | NullPointerException e) {
                        // key of an incompatible type is treated as absent
                    }
                    final Collection values = (Collection) removed;
                    if (values != null) {
                        values.size();
                        values.clear();
                    }
                    return true;
                }
                return false;
            }
            default: {
                final Collection removed = (Collection) backing.remove(o);
                if (removed != null) {
                    final int size = removed.size();
                    removed.clear();
                    // Reports true only when the removed collection had elements; a key mapped to
                    // an empty collection is still removed but gives false.
                    return size > 0;
                }
                return false;
            }
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (mode) {
            case 0:
                try {
                    // throw null raises a NullPointerException, so a null collection fails before
                    // any removal.
                    if (collection == null) throw null;
                    return CollectionRemover.removeAllFrom(this, collection);
                } catch (UnsupportedOperationException e) {
                    // When bulk removal is unsupported, elements are removed one by one; | rather
                    // than || keeps removing after the first success.
                    boolean result = false;
                    Iterator it = collection.iterator();
                    while (it.hasNext()) {
                        result = result | remove(it.next());
                    }
                    return result;
                }
            default:
                return removeAllImpl(collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (mode) {
            case 0:
                try {
                    if (collection == null) throw null;
                    return retainAllImpl(collection);
                } catch (UnsupportedOperationException e) {
                    SerializableState state;
                    int expectedSize = collection.size();
                    if (expectedSize < 0) {
                        ArgumentErrors.illegalArgument(AdapterRegistry.concat(expectedSize, "expectedSize cannot be negative but was: "));
                        return false;
                    }
                    // Sizes the HashSet to hold expectedSize keys under the 0.75 load factor: 2
                    // gives 3, 12 gives ceil(12 / 0.75) = 16, and from 2^30 up it caps at
                    // Integer.MAX_VALUE.
                    int mapInitCapacity = expectedSize < 3 ? expectedSize + 1 : (expectedSize < 1073741824 ? (int) Math.ceil(((double)expectedSize) / 0.75) : Integer.MAX_VALUE);
                    HashSet keysToRetain = new HashSet(mapInitCapacity);
                    for (Object next : collection) {
                        // Only contained entries contribute their keys, so every other element
                        // counts as not retained.
                        if (contains(next) && next instanceof Map.Entry) {
                            keysToRetain.add(((Map.Entry) next).getKey());
                        }
                    }
                    state = ((GroupedMapView) backing).state;
                    KeySetView keySetView = state.keySetView;
                    // Builds the mode-1 view over the session map once and caches it in the shared
                    // state.
                    if (keySetView == null) {
                        BackingMap backingMap = state.session;
                        KeySetView keysetView = new KeySetView(state, backingMap);
                        state.keySetView = keysetView;
                        keySetView = keysetView;
                    }
                    // Retaining by key drops every session key whose entry was not matched.
                    return keySetView.retainAll(keysToRetain);
                }
            default:
                return retainAllImpl(collection);
        }
    }

    @Override
    public final int size() {
        switch (mode) {
            case 0:
                return ((GroupedMapView) backing).entries.size();
            default:
                return backing.size();
        }
    }
}
