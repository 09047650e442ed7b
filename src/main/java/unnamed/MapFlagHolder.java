/*
 * A mutable pair of a raw HashMap and a boolean flag, with no behavior of its own.
 */
package unnamed;

import java.util.HashMap;

public final class MapFlagHolder {
    public HashMap entries;
    public boolean enabled;
}
