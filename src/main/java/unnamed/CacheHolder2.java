/*
 * Holds one process-wide HashMap shared by every subclass.
 */
package unnamed;

import java.io.Closeable;
import java.util.HashMap;

public abstract class CacheHolder2 implements Closeable {
    public static final HashMap cache = new HashMap<>();
}
