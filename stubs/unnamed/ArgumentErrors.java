// Stand-in for R8's IllegalArgumentException outlines under the name the code uses.
package unnamed;

public final class ArgumentErrors {
    public static void fail(String value, String prefix, int suffix) {
        throw new IllegalArgumentException(prefix + value + ((char) suffix));
    }

    public static void throwIllegal(String first, String second, String third) {
        throw new IllegalArgumentException(first + second + third);
    }
}
