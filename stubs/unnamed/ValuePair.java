// Stand-in for kotlin.Pair (first, second) under the name the code uses; the code reads its values as fields.
package unnamed;

import java.io.Serializable;

public final class ValuePair implements Serializable {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValuePair)) {
            return false;
        }
        ValuePair pair = (ValuePair) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.first, pair.first) && kotlin.jvm.internal.Intrinsics.areEqual(this.second, pair.second);
    }

    public int hashCode() {
        return ((this.first == null ? 0 : this.first.hashCode()) * 31) + (this.second == null ? 0 : this.second.hashCode());
    }

    public String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
