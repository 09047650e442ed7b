// Stand-in for R8's string-concatenation outline (R8 name r70) under the name the code uses.
package unnamed;

public final class r70 {
    public static String x(String first, String second, String third) {
        return first + second + third;
    }
}
