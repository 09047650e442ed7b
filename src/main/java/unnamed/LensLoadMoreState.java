/*
 * Value object that pairs a count with a loading flag, with field-based equality, hashing and a
 * readable string.
 */
package unnamed;

public final class LensLoadMoreState {
    public final int count;
    public final boolean loading;

    public LensLoadMoreState(int count, boolean loading) {
        this.count = count;
        this.loading = loading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LensLoadMoreState)) {
            return false;
        }
        LensLoadMoreState lensLoadMoreState = (LensLoadMoreState) obj;
        if (this.count != lensLoadMoreState.count || this.loading != lensLoadMoreState.loading) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: count 2 and loading true give 2*31 + 1231 = 1293, consistent with the field
        // comparison in equals.
        return Boolean.hashCode(this.loading) + (Integer.hashCode(this.count) * 31);
    }

    @Override
    public final String toString() {
        // The printed label is LensLoadMore, not the class name.
        return "LensLoadMore(count=" + this.count + ", loading=" + this.loading + ")";
    }
}
