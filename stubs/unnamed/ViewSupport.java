// Stands in for androidx.core.view.ViewCompat's static view map (R8 xs3.a) under the name the code reads.
package unnamed;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap viewRegistry = xs3.a;
}
