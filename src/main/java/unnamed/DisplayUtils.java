package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.WindowManager;

import java.util.ArrayList;

public abstract class DisplayUtils {
    public static final ArrayList getActiveDisplays(DisplayManager manager) {
        Display[] displays = manager.getDisplays();
        displays.getClass();
        ArrayList result = new ArrayList();
        int count = displays.length;

        for (int index = 0; index < count; ++index) {
            Display display = displays[index];
            // Skip private displays and keep only displays that are switched on.
            if ((display.getFlags() & 4) == 0 && display.getState() == 2) {
                result.add(display);
            }
        }

        return result;
    }

    /** The full size of the context's display in pixels, system bars included; 0x0 when unknown. */
    public static final Point physicalDisplaySize(Context context) {
        Point size = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealSize(size);
        }
        return size;
    }
}
