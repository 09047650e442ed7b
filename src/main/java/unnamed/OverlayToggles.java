package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

/** Turns the overlay icon on or off: the setting is saved and the overlays of every display laid out again. */
public final class OverlayToggles {
    public static void apply(Context context, boolean enable, OverlayHost3 host) {
        new AnkiDeckApi(context).prefs.edit().putBoolean("show_overlay_icon", enable).apply();
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        if (displayManager == null) {
            return;
        }
        for (Display display : displayManager.getDisplays()) {
            host.invalidate(display.getDisplayId());
        }
    }
}
