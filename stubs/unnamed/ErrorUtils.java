// Stand-in for the R8-outlined throw of IllegalStateException(a + b + c + d + e) under the name the code uses.
package unnamed;

public final class ErrorUtils {
    public static void illegalState(String a, Object b, String c, Object d, String e) {
        throw new IllegalStateException(a + b + c + d + e);
    }
}
