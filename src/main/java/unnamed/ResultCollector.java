/*
 * Maps a non-null list of Candidate3 to their keys, in list order, and passes them to
 * keyedValueSet.withIndices; a null set returns null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ResultCollector {
    public static final KeyedValueSet collectKeys(List list, KeyedValueSet keyedValueSet) {
        list.getClass();
        if (keyedValueSet == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((Candidate3) it.next()).key);
        }
        return keyedValueSet.withIndices(arrayList);
    }
}
