package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;

/**
 * Whether the device shows the app on one screen or has a second screen for it (dual-screen
 * handhelds, an attached display).
 */
public final class DisplayInfo {
    public static int displayCount(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        if (displayManager == null) {
            return 1;
        }
        return displayManager.getDisplays().length;
    }

    public static boolean isMultiDisplay(Context context) {
        return displayCount(context) > 1;
    }

    public static boolean isSingleScreen(Context context) {
        return displayCount(context) <= 1;
    }
}
