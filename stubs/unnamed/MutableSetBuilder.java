// Stands in for CameraX's SessionConfig.ValidatingBuilder (CameraX is not served): the session configs of the
// attached use cases, in the order added.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MutableSetBuilder {
    public final List<Object> configs = new ArrayList<>();

    public void add(Object sessionConfig) {
        configs.add(sessionConfig);
    }
}
