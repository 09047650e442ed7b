// Stands in for androidx.core.view.ViewCompat (R8 name xs3): a = its view property animator map.
package unnamed;

import java.util.WeakHashMap;

public final class xs3 {
    public static final WeakHashMap a = new WeakHashMap();
}
