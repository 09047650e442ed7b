// Stand-in for Kotlin's shrunk throw helpers (ArrayDeque's empty-deque failure) under the name the code uses.
package unnamed;

import java.util.NoSuchElementException;

public final class Errors {
    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }
}
