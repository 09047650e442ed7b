package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The settings a frozen-frame selection overlay was started with. */
public final class OverlayConfig {
    public final Context context;
    public final SharedPreferences preferences;

    public OverlayConfig(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public static OverlayConfig load(Context context, SharedPreferences preferences) {
        return new OverlayConfig(context, preferences);
    }
}
