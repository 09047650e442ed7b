/*
 * Turns per-frame scores into time segments in milliseconds, capped at the total length j. Nearby
 * segments are then joined, the list is sorted, and each segment is padded. findClampedSegment
 * picks one segment from such a list by distance to a time and limits its length.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class SegmentDetector {
    // Each score covers 32 ms; a segment opens at a score >= 0.5 and closes below 0.35.
    public static ArrayList detectSegments(float[] fArr, long j) {
        ArrayList arrayList = new ArrayList();
        int length = fArr.length;
        // -1 means no segment is open; otherwise this holds the open segment's start in ms.
        long j2 = -1;
        for (int i = 0; i < length; i++) {
            // Frame index to ms: frame 10 starts at 320.
            long j3 = i * 32L;
            if (j2 < 0) {
                if (fArr[i] >= 0.5f) {
                    j2 = j3;
                }
            } else if (fArr[i] < 0.35f) {
                arrayList.add(new TimeSegment(j2, j3));
                j2 = -1;
            }
        }
        if (j2 >= 0) {
            // A segment still open at the end closes at the scores' total length, capped at j: 100
            // scores give 3200, and j = 3000 gives 3000.
            long length2 = fArr.length * 32L;
            arrayList.add(new TimeSegment(j2, length2 > j ? j : length2));
        }
        // Join segments separated by gaps shorter than 350 ms.
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        it.getClass();
        while (it.hasNext()) {
            Object next = it.next();
            next.getClass();
            TimeSegment timeSegment = (TimeSegment) next;
            TimeSegment timeSegment2 = (TimeSegment) CollectionUtils.lastOrNull(arrayList2);
            // For example, 100..500 followed by 700..900 has a gap of 200, so the two become
            // 100..900.
            if (timeSegment2 != null && timeSegment.startMs - timeSegment2.endMs < 350) {
                arrayList2.set(arrayList2.size() - 1, new TimeSegment(timeSegment2.startMs, timeSegment.endMs));
            } else {
                arrayList2.add(timeSegment);
            }
        }
        // The padding loop below checks overlap only against the last kept segment, so this sort
        // must come before it.
        CollectionAdds.sortWith(arrayList2, new SystemBarStyle(23));
        // Pad each segment by 200 ms within [0, j] and merge overlaps.
        ArrayList arrayList3 = new ArrayList();
        Iterator it2 = arrayList2.iterator();
        it2.getClass();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            next2.getClass();
            TimeSegment timeSegment3 = (TimeSegment) next2;
            long j4 = timeSegment3.startMs - 200;
            if (j4 < 0) {
                j4 = 0;
            }
            long j5 = timeSegment3.endMs + 200;
            if (j5 > j) {
                j5 = j;
            }
            TimeSegment timeSegment4 = new TimeSegment(j4, j5);
            TimeSegment timeSegment5 = (TimeSegment) CollectionUtils.lastOrNull(arrayList3);
            // For example, 100..900 pads to 0..1100. Next, 1200..1500 pads to 1000..1700, and
            // since 1000 <= 1100 the two merge into 0..1700.
            if (timeSegment5 == null || j4 > timeSegment5.endMs) {
                arrayList3.add(timeSegment4);
            } else {
                arrayList3.set(arrayList3.size() - 1, new TimeSegment(timeSegment5.startMs, j5));
            }
        }
        return arrayList3;
    }

    // Picks the segment chosen by distance to j, keeping at most its last 15000 ms.
    public static TimeSegment findClampedSegment(ArrayList arrayList, long j) {
        DistanceComparator distance = new DistanceComparator(j);
        TimeSegment timeSegment = (TimeSegment) CollectionUtils.minWith(arrayList, new MultiComparator(13, distance));
        // minWith yields null for an empty list, and that null is returned.
        if (timeSegment == null) {
            return null;
        }
        long j2 = timeSegment.startMs;
        long j3 = timeSegment.endMs;
        // For example, 5000..25000 is 20000 ms long, so it becomes 10000..25000; a segment of
        // 15000 ms or less is returned unchanged.
        return j3 - j2 <= 15000 ? timeSegment : new TimeSegment(j3 - 15000, j3);
    }
}
