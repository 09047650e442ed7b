// Stand-in for androidx.core.view.ViewCompat's static view map under the name the code uses (read only to run ViewCompat's static init).
package unnamed;

import java.util.WeakHashMap;

public final class ViewHelpers {
    public static final WeakHashMap trackedViews = new WeakHashMap();
}
