package unnamed;

import java.util.Collections;
import java.util.WeakHashMap;

/**
 * Has no members; loading the class only runs the static block.
 */
public final class WeakSetHolder {
    // Builds a weak-keyed set on class load; the set is not kept.
    static {
        Collections.newSetFromMap(new WeakHashMap<>());
    }
}
