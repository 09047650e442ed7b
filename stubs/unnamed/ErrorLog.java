// Stand-in for a shrunk Preconditions.checkState(boolean, Object) under the name the code uses; the message comes first.
package unnamed;

public final class ErrorLog {
    public static void checkState(Object message, boolean expression) {
        if (!expression) {
            throw message == null ? new IllegalStateException() : new IllegalStateException(String.valueOf(message));
        }
    }
}
