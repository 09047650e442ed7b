// Stand-in for androidx.activity's EdgeToEdgeBase: lays the window out behind transparent system bars and sets the
// bar icon colours from the styles.
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class SystemBarsHelper implements EdgeToEdgeHandler {

    public void applyWindowStyle(IndexedItem statusBarStyle, IndexedItem navigationBarStyle, Window window, View view, boolean darkStatusBar, boolean darkNavigationBar) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
        controller.setAppearanceLightStatusBars(!darkStatusBar);
        controller.setAppearanceLightNavigationBars(!darkNavigationBar);
    }

    public void configureWindow(Window window) {
    }

    public void adjustWindow(Window window) {
        configureWindow(window);
    }
}
