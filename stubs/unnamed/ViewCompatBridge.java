// Stands in for AndroidX ViewCompat's private view map (not public): reading it only loads the compat class.
package unnamed;

import java.util.WeakHashMap;

public final class ViewCompatBridge {
    public static WeakHashMap viewMap = new WeakHashMap();
}
