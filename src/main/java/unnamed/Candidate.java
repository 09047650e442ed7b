/*
 * Immutable value of an int key, a time in milliseconds and a double score, with field-by-field
 * equality, a matching hash and a readable text form.
 */
package unnamed;

public final class Candidate {
    public final int key;
    public final long timeMs;
    public final double score;

    public Candidate(int key, long timeMs, double score) {
        this.key = key;
        this.timeMs = timeMs;
        this.score = score;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Candidate)) return false;
        Candidate that = (Candidate) o;
        if (key != that.key) return false;
        if (timeMs != that.timeMs) return false;
        // Double.compare counts NaN equal to NaN and 0.0 unequal to -0.0, the same view
        // Double.hashCode takes, so equal objects always hash alike.
        if (Double.compare(score, that.score) != 0) return false;
        return true;
    }

    @Override public int hashCode() {
        int result = Integer.hashCode(key);
        result = result * 31 + Long.hashCode(timeMs);
        result = result * 31 + Double.hashCode(score);
        return result;
    }

    @Override public String toString() {
        return "Candidate(key=" + key + ", tMs=" + timeMs + ", score=" + score + ")";
    }
}
