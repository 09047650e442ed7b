// Stand-in for kotlin.Pair (first, second) under the name the code uses; the code reads its values as fields.
package unnamed;

import java.io.Serializable;

public final class Pair2<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    // The code's pairs (Pair2, ValuePair, IntPair, KeyValuePair, qf2, android.util.Pair) as the real kotlin.Pair, for MapsKt.
    public static kotlin.Pair toKotlinPair(Object pair) {
        if (pair instanceof Pair2) {
            return new kotlin.Pair(((Pair2) pair).first, ((Pair2) pair).second);
        }
        if (pair instanceof ValuePair) {
            return new kotlin.Pair(((ValuePair) pair).first, ((ValuePair) pair).second);
        }
        if (pair instanceof IntPair) {
            return new kotlin.Pair(((IntPair) pair).first, ((IntPair) pair).second);
        }
        if (pair instanceof qf2) {
            return new kotlin.Pair(((qf2) pair).a, ((qf2) pair).b);
        }
        if (pair instanceof KeyValuePair) {
            return new kotlin.Pair(((KeyValuePair) pair).first, ((KeyValuePair) pair).second);
        }
        if (pair instanceof android.util.Pair) {
            return new kotlin.Pair(((android.util.Pair) pair).first, ((android.util.Pair) pair).second);
        }
        return (kotlin.Pair) pair;
    }

    public static kotlin.Pair[] toKotlinPairs(Object[] pairs) {
        kotlin.Pair[] converted = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = toKotlinPair(pairs[i]);
        }
        return converted;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.first, pair.first) && kotlin.jvm.internal.Intrinsics.areEqual(this.second, pair.second);
    }

    public int hashCode() {
        return ((this.first == null ? 0 : this.first.hashCode()) * 31) + (this.second == null ? 0 : this.second.hashCode());
    }

    public String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
