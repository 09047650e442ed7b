// Stands in for OkHttp's empty request tags (R8 name fb6): e = no tags.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class fb6 {
    public static final Map e = Collections.emptyMap();
}
