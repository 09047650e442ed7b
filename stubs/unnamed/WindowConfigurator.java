// Stand-in for androidx.core.view.WindowCompat's edge-to-edge step: the window's content lays out behind the system bars.
package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;

public final class WindowConfigurator {
    public static void configure(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }
}
