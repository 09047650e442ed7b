package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import com.lorvirix.LorviRixAccessibilityService;

/**
 * Turns the overlay icon on or off: the setting is saved, a running service shows or hides its icon
 * (as the overlay icon switch does), and the overlays of every display are laid out again.
 */
public final class OverlayToggles {
    public static void apply(Context context, boolean enable, OverlayHost3 host) {
        new AnkiDeckApi(context).prefs.edit().putBoolean("show_overlay_icon", enable).apply();
        LorviRixAccessibilityService service = LorviRixAccessibilityService.instance;
        if (service != null) {
            service.updateOverlayIcon();
        }
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        if (displayManager == null) {
            return;
        }
        for (Display display : displayManager.getDisplays()) {
            host.invalidate(display.getDisplayId());
        }
    }
}
