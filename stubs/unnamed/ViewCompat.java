// Stands in for the shrunk static state of androidx.core.view.ViewCompat (its view-keyed weak maps), read as ViewCompat.a / ViewCompat.tags.
package unnamed;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap a = new WeakHashMap();
    public static final WeakHashMap tags = new WeakHashMap();
}
