/*
 * Forwards a convex path to the outline unchanged.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineCompat {
    public static void setConvexPath(Outline outline, Path path) {
        outline.setConvexPath(path);
    }
}
