// Stand-in for R8's throw outlines (kotlin require/check/error and library throws) under the name the code uses.
package unnamed;

public final class OperationHelper {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwWithValue(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwWrapped(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
