// Stand-in for kotlin.Triple (R8 name um3: a = first, b = second, c = third); the code reads its values as fields,
// and Kotlin destructures it through component1..3.
package unnamed;

import java.io.Serializable;

public final class um3<A, B, C> implements Serializable {
    public final A a;
    public final B b;
    public final C c;

    public um3(A a, B b, C c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof um3)) {
            return false;
        }
        um3 triple = (um3) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.a, triple.a) && kotlin.jvm.internal.Intrinsics.areEqual(this.b, triple.b) && kotlin.jvm.internal.Intrinsics.areEqual(this.c, triple.c);
    }

    public int hashCode() {
        return ((((this.a == null ? 0 : this.a.hashCode()) * 31) + (this.b == null ? 0 : this.b.hashCode())) * 31) + (this.c == null ? 0 : this.c.hashCode());
    }

    public String toString() {
        return "(" + this.a + ", " + this.b + ", " + this.c + ')';
    }

    public A component1() {
        return a;
    }

    public B component2() {
        return b;
    }

    public C component3() {
        return c;
    }
}
