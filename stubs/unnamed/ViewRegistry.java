// Stands in for androidx.core.view.ViewCompat's static view maps (reading one initialises ViewCompat); all are xs3's map.
package unnamed;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap views = xs3.a;
    public static final WeakHashMap tags = xs3.a;
    public static final WeakHashMap animatorMap = xs3.a;
}
