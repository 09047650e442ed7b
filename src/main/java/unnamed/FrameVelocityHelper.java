/*
 * Forwards a frame content velocity to a View, doing nothing where the platform method cannot be
 * linked.
 */
package unnamed;

import android.view.View;

public abstract class FrameVelocityHelper {
    public static void setContentVelocity(View view, float value) {
        try {
            view.setFrameContentVelocity(value);
        } catch (LinkageError ignored) {
            // not available on every platform version
        }

    }
}
