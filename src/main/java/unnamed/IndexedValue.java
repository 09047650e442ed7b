/*
 * An immutable pair of an int index and any value, equal when both the index and the value compare
 * equal.
 */
package unnamed;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(int i, Object obj) {
        this.index = i;
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedValue)) {
            return false;
        }
        IndexedValue indexedValue = (IndexedValue) obj;
        if (this.index != indexedValue.index) {
            return false;
        }
        return Intrinsics.areEqual(this.value, indexedValue.value);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the index plus the value's hash, with null counting as 0. For
        // example, index 2 with a null value gives 62.
        int hashCode = Integer.hashCode(this.index) * 31;
        Object obj = this.value;
        int i = 0;
        if (obj != null) {
            i = obj.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ")";
    }
}
