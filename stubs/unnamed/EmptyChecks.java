// Stand-in for the throw in kotlin's maxOf/minOf over an empty collection (NoSuchElementException), under the name the code uses.
package unnamed;

import java.util.NoSuchElementException;

public final class EmptyChecks {
    public static void fail() {
        throw new NoSuchElementException();
    }
}
