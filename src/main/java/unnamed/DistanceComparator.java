/*
 * Orders TimeSegments by how far each lies from a fixed position, nearest first. Example with
 * position 1000: [0,800] scores 200, [900,1200] scores 0, [1100,1500] scores 200. The containing
 * segment sorts first and the other two tie.
 */
package unnamed;

import java.util.Comparator;

public final class DistanceComparator implements Comparator {
    public final long position;

    public DistanceComparator(long j) {
        this.position = j;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Long zero = 0L;
        long j = ((TimeSegment) obj).startMs;
        long j2 = ((TimeSegment) obj).endMs;
        long j3 = this.position;
        // Zero inside a segment; segments starting after the position count double
        Long jDistanceTo = j3 <= j2 && j <= j3 ? zero : j2 < j3 ? Long.valueOf(j3 - j2) : Long.valueOf((j - j3) * 2L);
        long j4 = ((TimeSegment) obj2).startMs;
        long j5 = ((TimeSegment) obj2).endMs;
        Long jDistanceTo2 = j3 <= j5 && j4 <= j3 ? zero : j5 < j3 ? Long.valueOf(j3 - j5) : Long.valueOf((j4 - j3) * 2L);
        return ComparatorUtil.compare(jDistanceTo, jDistanceTo2);
    }
}
