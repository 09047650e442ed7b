package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Reads the state of the default display that the overlays are laid out for: its rotation and
 * density.
 */
public final class DisplayHelper {
    public final Context context;

    public DisplayHelper(Context context) {
        this.context = context;
    }

    public final Pair2 read() {
        WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        Integer rotation = windowManager.getDefaultDisplay().getRotation();
        Integer densityDpi = metrics.densityDpi;
        return new Pair2(rotation, densityDpi);
    }
}
