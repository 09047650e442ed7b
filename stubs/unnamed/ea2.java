// Stands in for CameraX's OptionsBundle (R8 name ea2; CameraX is not served here): f = from, a
// read-only copy of the options.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ea2 {
    /** The empty options bundle. */
    public static final MappedStore c = ImmutableMap.EMPTY;

    public final Map options;

    public ea2(Map options) {
        this.options = options;
    }

    public static ea2 f(zy1 bundle) {
        return new ea2(Collections.unmodifiableMap(new LinkedHashMap(bundle.options)));
    }
}
