// Stands in for CameraX's MutableOptionsBundle (R8 name zy1; CameraX is not served here): i = create,
// p = insertOption, o = insertOption with a priority.
package unnamed;

import java.util.LinkedHashMap;

public final class zy1 {
    public final LinkedHashMap options = new LinkedHashMap();
    public final LinkedHashMap priorities = new LinkedHashMap();

    public static zy1 i() {
        return new zy1();
    }

    public void p(Object key, Object value) {
        o(key, u60.OPTIONAL, value);
    }

    public void o(Object key, u60 priority, Object value) {
        this.options.put(key, value);
        this.priorities.put(key, priority);
    }
}
