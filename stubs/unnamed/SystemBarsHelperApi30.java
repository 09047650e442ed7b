// Stand-in for androidx.activity's EdgeToEdgeApi30: also lays the window out into the display cutout.
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class SystemBarsHelperApi30 extends SystemBarsHelper {

    @Override
    public void applyWindowStyle(IndexedItem statusBarStyle, IndexedItem navigationBarStyle, Window window, View view, boolean darkStatusBar, boolean darkNavigationBar) {
        super.applyWindowStyle(statusBarStyle, navigationBarStyle, window, view, darkStatusBar, darkNavigationBar);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(navigationBarStyle.index == 0);
    }

    @Override
    public void configureWindow(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
