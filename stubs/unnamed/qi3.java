// Stand-in for R8's merged precondition throws (R8 name qi3) under the name the code uses.
package unnamed;

public final class qi3 {
    public static void d(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void n(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void o(String message) {
        throw new IllegalStateException(message);
    }
}
