/*
 * Maps each old text region to the position of its group in a new group list and hands the
 * resulting index list, in the old regions' order, to the copy set's withIndices; a null copy set
 * short-circuits to null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ReferenceIndexMapper {
    public static final KeyedValueSet mapIndices(List oldIndices, List newIndices, KeyedValueSet originalCopySet) {
        if (originalCopySet == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(oldIndices, 10));
        Iterator it = oldIndices.iterator();
        while (true) {
            Integer numValueOf = null;
            if (!it.hasNext()) {
                return originalCopySet.withIndices(arrayList);
            }
            TextRegion chunkCopy = (TextRegion) it.next();
            OcrGroup ocrGroup = chunkCopy.group;
            // Regions with no group, or whose text differs from the group's text, get null; groups
            // match by identity, so an equal but distinct group is not found. E.g. old regions [A
            // with group g2 and the same text, B ungrouped] against new groups [g1, g2] give [1,
            // null].
            if (ocrGroup != null && Intrinsics.areEqual(chunkCopy.text, ocrGroup.text)) {
                // Position of the same group instance in the new list, or null
                Iterator it2 = newIndices.iterator();
                int i = 0;
                while (true) {
                    if (!it2.hasNext()) {
                        i = -1;
                        break;
                    }
                    if (((OcrGroup) it2.next()) == ocrGroup) {
                        break;
                    }
                    i++;
                }
                Integer numValueOf2 = i;
                if (i < 0) {
                    numValueOf2 = null;
                }
                numValueOf = numValueOf2;
            }
            arrayList.add(numValueOf);
        }
    }
}
