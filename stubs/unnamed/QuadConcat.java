// Stand-in for R8's outlined four-part string concatenation under the name the code uses.
package unnamed;

public final class QuadConcat {
    public static String of(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
