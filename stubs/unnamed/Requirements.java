// Stand-in for Kotlin's require(...) failure path (IllegalArgumentException with the message) under the name the code uses.
package unnamed;

public final class Requirements {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failMessage(String message) {
        throw new IllegalArgumentException(message);
    }
}
