/*
 * Holds one shared map whose keys are weakly referenced and whose access is synchronized.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakCache {

    public static final Map INSTANCES =
        Collections.synchronizedMap(new WeakHashMap<>());

}
