// Stand-in for kotlin.Pair (R8 name qf2: a = first, b = second); the code reads its values as fields.
package unnamed;

import java.io.Serializable;

public final class qf2<A, B> implements Serializable {
    public final A a;
    public final B b;

    public qf2(A a, B b) {
        this.a = a;
        this.b = b;
    }

    public A getFirst() {
        return a;
    }

    public B getSecond() {
        return b;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof qf2)) {
            return false;
        }
        qf2 pair = (qf2) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.a, pair.a) && kotlin.jvm.internal.Intrinsics.areEqual(this.b, pair.b);
    }

    public int hashCode() {
        return ((this.a == null ? 0 : this.a.hashCode()) * 31) + (this.b == null ? 0 : this.b.hashCode());
    }

    public String toString() {
        return "(" + this.a + ", " + this.b + ')';
    }
}
