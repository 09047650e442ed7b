package unnamed;

import java.util.List;

/**
 * One block of text lines found by the layout analyzer: its lines and, for a rotated cluster, the
 * left and right bounds in the upright frame and the pivot it was turned about.
 */
public final class Group {
    public final List lines;
    public final Integer leftBound;
    public final Integer rightBound;
    public final GroupCenter center;

    public Group(List lines, Integer leftBound, Integer rightBound, GroupCenter center) {
        this.lines = lines;
        this.leftBound = leftBound;
        this.rightBound = rightBound;
        this.center = center;
    }

    public Group(List lines, Integer leftBound, Integer rightBound, int defaults) {
        this(lines, (defaults & 2) != 0 ? null : leftBound, (defaults & 4) != 0 ? null : rightBound, (GroupCenter) null);
    }
}
