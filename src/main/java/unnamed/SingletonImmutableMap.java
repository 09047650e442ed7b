/*
 * Read-only Map with exactly one pair, key in keyValues[0] and value in keyValues[1]. kind only
 * chooses which classes back the cached key, value and entry views. Every mutator throws
 * UnsupportedOperationException, size is 1 and isEmpty is false for every kind. Lookups compare
 * directly against keyValues[0], while equals, hashCode and toString go through the lazily built
 * entry set. The three transient view fields are created on first use and cached, so after
 * deserialization they are rebuilt on demand.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class SingletonImmutableMap implements Map, Serializable {

    /**
     * Final, so the casts each method applies to the cached views always match the classes that
     * were stored for this kind. Any value other than 0 or 1 takes the default branch.
     */
    public final int kind;
    /**
     * A null stored key makes any non-null lookup throw NullPointerException. A null stored value
     * throws only on a matching lookup.
     */
    public final Object[] keyValues;
    /**
     * Views are transient, so they are not serialized and are rebuilt by the next call that needs
     * them.
     */
    public transient AbstractCollection entrySetView;
    public transient AbstractCollection keySetView;
    public transient AbstractCollection valuesView;

    public SingletonImmutableMap(int kind, Object[] keyValues) {
        this.kind = kind;
        // The array is stored without copying, so later writes to it show through the map.
        this.keyValues = keyValues;
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        switch (kind) {
            case 0:
                // A hit never returns null, because get requires the stored value to be non-null.
                // So this is true exactly when the key equals keyValues[0].
                return get(key) != null;
            case 1:
                return get(key) != null;
            default:
                return get(key) != null;
        }
    }

    @Override
    public final boolean containsValue(Object value) {
        // Builds the values view with selector 1 (keySet uses 0) on first use and delegates
        // contains to it. The view is shared with values() through valuesView.
        switch (kind) {
            case 0:
                nq4 list = (nq4) valuesView;
                if (list == null) {
                    list = new nq4(1, keyValues);
                    valuesView = list;
                }
                return list.contains(value);
            case 1:
                SingletonList singletonList = (SingletonList) valuesView;
                if (singletonList == null) {
                    singletonList = new SingletonList(1, keyValues);
                    valuesView = (singletonList);
                }
                return singletonList.contains(value);
            default:
                ImmutableValues immutableValues1 = (ImmutableValues) valuesView;
                if (immutableValues1 == null) {
                    immutableValues1 = new ImmutableValues(1, keyValues);
                    valuesView = (immutableValues1);
                }
                return immutableValues1.contains(value);
        }
    }

    @Override
    public final Set entrySet() {
        // Creates this kind's entry set over the map and keyValues once, then returns the cached
        // instance.
        switch (kind) {
            case 0:
                EntrySet entrySet1 = (EntrySet) entrySetView;
                if (entrySet1 == null) {
                    entrySet1 = new EntrySet(this, keyValues);
                    entrySetView = (entrySet1);
                }
                return entrySet1;
            case 1:
                SingletonEntrySet singletonEntrySets = (SingletonEntrySet) entrySetView;
                if (singletonEntrySets == null) {
                    singletonEntrySets = new SingletonEntrySet(this, keyValues);
                    entrySetView = (singletonEntrySets);
                }
                return singletonEntrySets;
            default:
                ImmutableEntrySet immutableEntrySet1 = (ImmutableEntrySet) entrySetView;
                if (immutableEntrySet1 == null) {
                    immutableEntrySet1 = new ImmutableEntrySet(this, keyValues);
                    entrySetView = (immutableEntrySet1);
                }
                return immutableEntrySet1;
        }
    }

    @Override
    public final boolean equals(Object object) {
        // Any non-Map is unequal. For a Map, the result is whatever this entry set's equals
        // reports against the other map's entry set.
        switch (kind) {
            case 0:
                return this == object ? true : (object instanceof Map ? this.entrySet().equals(((Map) object).entrySet()) : false);
            case 1:
                return this == object ? true : (object instanceof Map ? this.entrySet().equals(((Map) object).entrySet()) : false);
            default:
                return this == object ? true : (object instanceof Map ? this.entrySet().equals(((Map) object).entrySet()) : false);
        }
    }

    @Override
    public final Object get(Object key) {
        // A null key never matches and returns null without touching keyValues. For example, key
        // "a" against stored "a" returns keyValues[1], while against stored "b" it returns null.
        switch (kind) {
            case 0: {
                Object object;
                if (key != null) {
                    Object storedKey = keyValues[0];
                    Objects.requireNonNull(storedKey);
                    if (storedKey.equals(key)) {
                        object = keyValues[1];
                        Objects.requireNonNull(object);
                    } else {
                        object = null;
                    }
                } else {
                    object = null;
                }
                return object;
            }
            case 1: {
                Object object1;
                if (key != null) {
                    Object storedKey = keyValues[0];
                    Objects.requireNonNull(storedKey);
                    if (storedKey.equals(key)) {
                        object1 = keyValues[1];
                        Objects.requireNonNull(object1);
                    } else {
                        object1 = null;
                    }
                } else {
                    object1 = null;
                }
                return object1;
            }
            default: {
                Object object3;
                if (key != null) {
                    Object storedKey = keyValues[0];
                    Objects.requireNonNull(storedKey);
                    if (storedKey.equals(key)) {
                        object3 = keyValues[1];
                        Objects.requireNonNull(object3);
                    } else {
                        object3 = null;
                    }
                } else {
                    object3 = null;
                }
                return object3;
            }
        }
    }

    @Override
    public final Object getOrDefault(Object key, Object object1) {
        // A hit always yields a non-null value, so the default is returned only for a miss or a
        // null key.
        switch (kind) {
            case 0: {
                Object object = get(key);
                Object object2 = object;
                if (object == null) {
                    object2 = object1;
                }
                return object2;
            }
            case 1: {
                Object object3 = get(key);
                Object object4 = object3;
                if (object3 == null) {
                    object4 = object1;
                }
                return object4;
            }
            default: {
                Object object7 = get(key);
                Object object8 = object7;
                if (object7 == null) {
                    object8 = object1;
                }
                return object8;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Sums the entry hash codes, following the Map.hashCode rule, with int overflow wrapping
        // and null entries adding 0. With one entry the result is that entry's hashCode.
        switch (kind) {
            case 0: {
                EntrySet entrySet1 = (EntrySet) entrySetView;
                if (entrySet1 == null) {
                    entrySet1 = new EntrySet(this, keyValues);
                    entrySetView = (entrySet1);
                }
                Iterator iterator = entrySet1.iterator();
                int n = 0;
                while (iterator.hasNext()) {
                    Object object = iterator.next();
                    n += object != null ? object.hashCode() : 0;
                }
                return n;
            }
            case 1: {
                SingletonEntrySet singletonEntrySets = (SingletonEntrySet) entrySetView;
                if (singletonEntrySets == null) {
                    singletonEntrySets = new SingletonEntrySet(this, keyValues);
                    entrySetView = (singletonEntrySets);
                }
                Iterator iterator = singletonEntrySets.iterator();
                int n = 0;
                while (iterator.hasNext()) {
                    Object object = iterator.next();
                    n += object != null ? object.hashCode() : 0;
                }
                return n;
            }
            default: {
                ImmutableEntrySet immutableEntrySet1 = (ImmutableEntrySet) entrySetView;
                if (immutableEntrySet1 == null) {
                    immutableEntrySet1 = new ImmutableEntrySet(this, keyValues);
                    entrySetView = (immutableEntrySet1);
                }
                Iterator iterator = immutableEntrySet1.iterator();
                int n = 0;
                while (iterator.hasNext()) {
                    Object object = iterator.next();
                    n += object != null ? object.hashCode() : 0;
                }
                return n;
            }
        }
    }


    @Override
    public final boolean isEmpty() {
        // Never empty, because the map holds its single pair from construction.
        switch (kind) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final Set keySet() {
        // The key view wraps a list built with selector 0 in a set view bound to this map, and is
        // cached in keySetView.
        switch (kind) {
            case 0:
                ImmutableMapEntrySet2 mapEntrySet21 = (ImmutableMapEntrySet2) keySetView;
                if (mapEntrySet21 == null) {
                    nq4 keyList = new nq4(0, keyValues);
                    mapEntrySet21 = new ImmutableMapEntrySet2(this, keyList);
                    keySetView = (mapEntrySet21);
                }
                return mapEntrySet21;
            case 1:
                SingletonKeySet singletonKeySet1 = (SingletonKeySet) keySetView;
                if (singletonKeySet1 == null) {
                    SingletonList singletonList = new SingletonList(0, keyValues);
                    singletonKeySet1 = new SingletonKeySet(this, singletonList);
                    keySetView = (singletonKeySet1);
                }
                return singletonKeySet1;
            default:
                qv6 keySet = (qv6) keySetView;
                if (keySet == null) {
                    ImmutableValues immutableValues1 = new ImmutableValues(0, keyValues);
                    keySet = new qv6(this, immutableValues1);
                    keySetView = (keySet);
                }
                return keySet;
        }
    }

    @Override
    public final Object put(Object object, Object object1) {
        // Every mutator throws, whatever the kind.
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException ();
            case 1:
                throw new UnsupportedOperationException ();
            default:
                throw new UnsupportedOperationException ();
        }
    }

    @Override
    public final void putAll(Map map) {
        switch (kind) {
            case 0:throw new UnsupportedOperationException ();
            case 1:throw new UnsupportedOperationException ();
            default:throw new UnsupportedOperationException ();
        }
    }

    @Override
    public final Object remove(Object object) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final int size() {
        // Fixed at 1 for every kind, without consulting the views.
        switch (kind) {
            case 0:
                return 1;
            case 1:
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                // Initial capacity is min(8, 1073741824) = 8 chars and the builder grows as
                // needed. The output has the form {k=v}.
                StringBuilder builder = new StringBuilder(((Number) Math.min(8L, 1073741824L)).intValue());
                builder.append('{');
                boolean init = true;
                for (Object element : (EntrySet) entrySet()) {
                    Map.Entry it2 = (Map.Entry) element;
                    // A separator goes before every entry but the first, so a single entry yields
                    // none.
                    if (!init) {
                        builder.append(", ");
                    }

                    builder.append(it2.getKey());
                    builder.append('=');
                    builder.append(it2.getValue());
                    init = false;
                }

                builder.append('}');

                return builder.toString();
            case 1:
                StringBuilder singletonBuilder = new StringBuilder(((Number) Math.min(8L, 1073741824L)).intValue());
                singletonBuilder.append('{');
                boolean first = true;
                for (Object element : (SingletonEntrySet) entrySet()) {
                    Map.Entry entry = (Map.Entry) element;
                    if (!first) {
                        singletonBuilder.append(", ");
                    }
                    singletonBuilder.append(entry.getKey());
                    singletonBuilder.append('=');
                    singletonBuilder.append(entry.getValue());
                    first = false;
                }

                singletonBuilder.append('}');
                return singletonBuilder.toString();
            default:
                StringBuilder defaultBuilder = new StringBuilder(((Number) Math.min(8L, 1073741824L)).intValue());
                defaultBuilder.append('{');
                boolean firstEntry = true;
                for (Object element : (ImmutableEntrySet) entrySet()) {
                    Map.Entry entry = (Map.Entry) element;
                    if (!firstEntry) {
                        defaultBuilder.append(", ");
                    }
                    defaultBuilder.append(entry.getKey());
                    defaultBuilder.append('=');
                    defaultBuilder.append(entry.getValue());
                    firstEntry = false;
                }
                defaultBuilder.append('}');
                return defaultBuilder.toString();
        }
    }

    @Override
    public final Collection values() {
        // Returns the same cached instance that containsValue uses.
        switch (kind) {
            case 0:
                nq4 list = (nq4) valuesView;
                if (list == null) {
                    list = new nq4(1, keyValues);
                    valuesView = (list);
                }
                return list;
            case 1:
                SingletonList singletonList = (SingletonList) valuesView;
                if (singletonList == null) {
                    singletonList = new SingletonList(1, keyValues);
                    valuesView = (singletonList);
                }
                return singletonList;
            default:
                ImmutableValues immutableValues2 = (ImmutableValues) valuesView;
                if (immutableValues2 == null) {
                    immutableValues2 = new ImmutableValues(1, keyValues);
                    valuesView = (immutableValues2);
                }
                return immutableValues2;
        }
    }
}
