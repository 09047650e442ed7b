/*
 * Value object holding a busy flag and an optional answer, built from a bit mask where a clear bit
 * 1 means busy and a set bit 2 drops the answer.
 */
package unnamed;

public final class Explanation implements java.io.Serializable {

    public final boolean busy;
    public final Answer answer;
    public final boolean loading;

    /**
     * For example i = 1 gives busy false with the answer kept, and i = 2 gives busy true with
     * answer null; loading always equals busy.
     */
    public Explanation(Answer answer, int i) {
        this.busy = (i & 1) == 0;
        this.answer = (i & 2) != 0 ? null : answer;
        this.loading = this.busy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Explanation)) {
            return false;
        }
        Explanation other = (Explanation) obj;
        // Equality and hashing use busy and answer only; loading adds nothing since it always
        // equals busy.
        if (this.busy != other.busy) {
            return false;
        }
        if (!Intrinsics.areEqual(this.answer, other.answer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.busy) * 31;
        Answer answer = this.answer;
        return hashCode + (answer == null ? 0 : answer.hashCode());
    }

    @Override
    public final String toString() {
        return "Explain(busy=" + this.busy + ", answer=" + this.answer + ")";
    }
}
