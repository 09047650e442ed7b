/*
 * Immutable settings record for a list of dictionaries, a per-language section order, and two
 * flags. It offers a bitmask constructor that fills in defaults and a copy helper that keeps
 * current values. getOrderedEntries merges the stored dictionaries with the section order for one
 * language: dictionaries named in the order come first, then the other dictionaries for that
 * language in stored order.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class YomitanRegistry {
    public static final YomitanRegistryCompanion Companion = new YomitanRegistryCompanion();
    /**
     * Positions match the four fields in declaration order: lazy providers for the list and the
     * map, and null for the two booleans. PUBLICATION mode may run an initializer more than once
     * under contention but publishes a single value.
     */
    public static final Lazy[] childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new YomitanProvider(10)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new YomitanProvider(11)), null, null};
    public final List<DictionaryEntryRecord> dictionaries;
    public final boolean dictionaryStyling;
    public final Map<String, List<String>> sectionOrder;
    public final boolean termsSingleDictionary;

    public YomitanRegistry(List list, Map map, boolean z, boolean z2) {
        this.dictionaries = list;
        this.sectionOrder = map;
        this.termsSingleDictionary = z;
        this.dictionaryStyling = z2;
    }

    // Bits of i mark which arguments were supplied; missing ones take their defaults.
    public YomitanRegistry(int i, List list, Map map, boolean z, boolean z2) {
        this.dictionaries = (i & 1) == 0 ? EmptyList2.INSTANCE : list;
        if ((i & 2) == 0) {
            this.sectionOrder = EmptyMap.INSTANCE;
        } else {
            this.sectionOrder = map;
        }
        if ((i & 4) == 0) {
            this.termsSingleDictionary = false;
        } else {
            this.termsSingleDictionary = z;
        }
        if ((i & 8) == 0) {
            this.dictionaryStyling = true;
        } else {
            this.dictionaryStyling = z2;
        }
    }

    public YomitanRegistry() {
        // Same defaults as the bitmask constructor with i = 0.
        this(EmptyList2.INSTANCE, EmptyMap.INSTANCE, false, true);
    }

    /**
     * Here a set bit means keep the current value, the opposite of the bitmask constructor. For
     * example, i = 14 takes only the list from the arguments.
     */
    public static YomitanRegistry copy$default(YomitanRegistry yomitanRegistry, ArrayList list, LinkedHashMap map, boolean z, boolean z2, int i) {
        List list1 = list;
        Map map1 = map;
        if ((i & 1) != 0) {
            list1 = yomitanRegistry.dictionaries;
        }
        if ((i & 2) != 0) {
            map1 = yomitanRegistry.sectionOrder;
        }
        if ((i & 4) != 0) {
            z = yomitanRegistry.termsSingleDictionary;
        }
        if ((i & 8) != 0) {
            z2 = yomitanRegistry.dictionaryStyling;
        }
        // A null list or map throws NullPointerException here instead of reaching the record.
        list1.getClass();
        map1.getClass();
        return new YomitanRegistry(list1, map1, z, z2);
    }

    // Dictionaries named in the section order come first, the remaining ones for the language follow.
    public final ArrayList getOrderedEntries(YomitanCategory language) {
        language.getClass();
        Iterable list = this.dictionaries;
        int capacity = MapsKt.mapCapacity(IterableUtils.sizeOrDefault(list, 10));
        // Capacity never goes below 16.
        LinkedHashMap map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object obj : list) {
            // Keyed by title; a later dictionary with the same title replaces an earlier one.
            map.put(((DictionaryEntryRecord) obj).title, obj);
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            if (((DictionaryEntryRecord) obj).languages.contains(language)) {
                arrayList.add(obj);
            }
        }
        // Looked up by the enum constant's name. With no entry, the result is just the language's
        // dictionaries in stored order.
        List list3 = (List) this.sectionOrder.get(language.name());
        if (list3 == null) {
            list3 = EmptyList2.INSTANCE;
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = list3.iterator();
        while (it.hasNext()) {
            // Titles in the order that match no dictionary are skipped.
            DictionaryEntryRecord dictionaryEntryRecord = (DictionaryEntryRecord) map.get((String) it.next());
            if (dictionaryEntryRecord != null) {
                arrayList2.add(dictionaryEntryRecord);
            }
        }
        ArrayList arrayList3 = new ArrayList();
        for (Object obj2 : arrayList2) {
            // Ordered dictionaries that lack this language are dropped.
            if (((DictionaryEntryRecord) obj2).languages.contains(language)) {
                arrayList3.add(obj2);
            }
        }
        ArrayList arrayList4 = new ArrayList();
        for (Object obj3 : arrayList) {
            // Uses equals. For example, dictionaries A, B and C for the language with the order
            // [C, X, A] give C, A, B.
            if (!arrayList3.contains(obj3)) {
                arrayList4.add(obj3);
            }
        }
        return CollectionUtils.concatenate(arrayList3, arrayList4);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YomitanRegistry)) {
            return false;
        }
        YomitanRegistry yomitanRegistry = (YomitanRegistry) obj;
        // All four fields take part; the list and map compare by equals.
        return Intrinsics.areEqual(this.dictionaries, yomitanRegistry.dictionaries) && Intrinsics.areEqual(this.sectionOrder, yomitanRegistry.sectionOrder) && this.termsSingleDictionary == yomitanRegistry.termsSingleDictionary && this.dictionaryStyling == yomitanRegistry.dictionaryStyling;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.dictionaryStyling) + CommonHelpers.hashBoolean((this.sectionOrder.hashCode() + (this.dictionaries.hashCode() * 31)) * 31, 31, this.termsSingleDictionary);
    }

    @Override
    public final String toString() {
        return "YomitanRegistry(dictionaries=" + this.dictionaries + ", sectionOrder=" + this.sectionOrder + ", termsSingleDictionary=" + this.termsSingleDictionary + ", dictionaryStyling=" + this.dictionaryStyling + ")";
    }
}
