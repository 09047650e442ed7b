/*
 * Immutable start and end times in milliseconds with value equality; the constructor does not
 * check their order, and toString labels the value "Segment".
 */
package unnamed;

public final class TimeSegment {
    public final long startMs;
    public final long endMs;

    public TimeSegment(long startMs, long endMs) {
        super();
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TimeSegment)) {
            return false;
        } else if (this.startMs != ((TimeSegment)other).startMs) {
            return false;
        } else {
            return this.endMs == ((TimeSegment)other).endMs;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the two fields that equals compares; for example, a segment from 0 to 5 hashes
        // to 0 * 31 + 5 = 5.
        return Long.hashCode(this.startMs) * 31 + Long.hashCode(this.endMs);
    }

    @Override
    public final String toString() {
        return "Segment(startMs=" + this.startMs + ", endMs=" + this.endMs + ')';
    }
}
