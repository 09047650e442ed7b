// Stand-in for R8's throw outlines under the name the code uses.
package unnamed;

import java.io.IOException;
import java.util.NoSuchElementException;

public final class Failures {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void ioFailure(String message) throws IOException {
        throw new IOException(message);
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void raise(String message) {
        throw new NullPointerException(message);
    }
}
