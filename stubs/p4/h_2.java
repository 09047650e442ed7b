// Stand-in for kotlin.Unit under the shrunk name p4.h_2: its one value, a, as the code reads it.
package p4;

public final class h_2 {
    public static final h_2 a = new h_2();

    private h_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
