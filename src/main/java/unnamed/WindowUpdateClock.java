package unnamed;

import android.os.SystemClock;
import android.view.ViewTreeObserver;

/**
 * When the overlay windows last changed: stamped when a window is added or laid out again, on its
 * layout passes, and on the frame drawn after the change (uptime milliseconds).
 */
public final class WindowUpdateClock {
    public static volatile long lastUpdateMs;

    public static final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> stamp();

    public static void stamp() {
        lastUpdateMs = SystemClock.uptimeMillis();
    }
}
