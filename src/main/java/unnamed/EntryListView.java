/*
 * Shows an ImmutableEntrySet's flat key/value array as a read-only list of immutable map entries,
 * building a fresh entry on each get.
 */
package unnamed;

import java.util.AbstractMap;

public final class EntryListView extends ValueCollectionBase {
    public final ImmutableEntrySet list;

    public EntryListView(ImmutableEntrySet immutableList) {
        super(0);
        this.list = immutableList;
    }

    @Override
    public final Object get(int i) {
        ImmutableEntrySet immutableList = this.list;
        IndexChecks.checkElementIndex(i, immutableList.size);
        Object[] objArr = immutableList.keysAndValues;
        // Pairs are stored side by side, so entry i takes its key from slot 2i and its value from
        // 2i+1; for i = 2 that is slots 4 and 5.
        Object obj = objArr[i << 1];
        // Fails fast with a NullPointerException if the key or value slot is null.
        obj.getClass();
        Object obj2 = objArr[(i << 1) + 1];
        obj2.getClass();
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override
    public final int size() {
        return this.list.size;
    }
}
