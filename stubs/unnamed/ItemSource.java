// Stand-in for kotlin.enums.EnumEntries under a third name the code uses (see EnumEntryList); it hands on to the real
// entries list.
package unnamed;

import java.util.AbstractList;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class ItemSource<E extends Enum<E>> extends AbstractList<E> implements EnumEntries<E> {
    public final EnumEntries<E> entries;

    public ItemSource(E[] values) {
        this.entries = EnumEntriesKt.enumEntries(values);
    }

    public E get(int index) {
        return this.entries.get(index);
    }

    public int size() {
        return this.entries.size();
    }
}
