/*
 * Iterable over an unmodifiable collection that is always empty: an empty entries array builds an
 * empty list, and a non-empty one reaches throw null, which raises NullPointerException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public final class ReadOnlyList implements Iterable {
    public static final int EMPTY_SIZE = 0;
    public final Collection items;

    static {
        new ReadOnlyList(new ListEntry[0]);
    }

    public ReadOnlyList(ListEntry[] entries) {
        super();
        new HashMap();
        if (entries.length > 0) {
            ListEntry first = entries[0];
            throw null;
        }

        // The collection is built from a new, empty ArrayList, not from entries.
        this.items = Collections.unmodifiableCollection(Arrays.asList(new ArrayList().toArray(new ListEntry[0])));
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }
}
