package unnamed;

import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/** Lets the window always lay out into the display cutout area. */
public class CutoutWindowConfigurer extends SystemBarsHelper {

    @Override
    public void configureWindow(@NonNull Window window) {
        window.getAttributes().layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
