// Stand-in for androidx.core.view.ViewCompat's static view map under the name the code uses (as ViewHelpers).
package unnamed;

import java.util.WeakHashMap;

public final class ViewCompatState {
    public static final WeakHashMap viewRegistry = ViewHelpers.trackedViews;
}
