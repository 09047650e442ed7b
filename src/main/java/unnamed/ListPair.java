/*
 * Holds two lists as a GroupSource; the constructor rejects null for either list with
 * NullPointerException.
 */
package unnamed;

import java.util.List;

public final class ListPair implements GroupSource {
    public final List first;
    public final List second;

    public ListPair(List list, List list2) {
        if (list == null) {
            throw null;
        }
        if (list2 == null) {
            throw null;
        }
        first = list;
        second = list2;
    }
}
