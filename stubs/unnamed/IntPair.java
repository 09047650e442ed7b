// Stand-in for kotlin.Pair (first, second; also read under its R8 field names a, b) under the name the code uses.
package unnamed;

import java.io.Serializable;

public final class IntPair implements Serializable {
    public final Object first;
    public final Object second;
    public final Object a;
    public final Object b;

    public IntPair(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.a = first;
        this.b = second;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntPair)) {
            return false;
        }
        IntPair pair = (IntPair) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.first, pair.first) && kotlin.jvm.internal.Intrinsics.areEqual(this.second, pair.second);
    }

    public int hashCode() {
        return ((this.first == null ? 0 : this.first.hashCode()) * 31) + (this.second == null ? 0 : this.second.hashCode());
    }

    public String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
