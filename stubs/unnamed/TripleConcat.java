// Stand-in for R8's outlined three-part string concatenation under the name the code uses.
package unnamed;

public final class TripleConcat {
    public static String of(String a, String b, String c) {
        return a + b + c;
    }
}
