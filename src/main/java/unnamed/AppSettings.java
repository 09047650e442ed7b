package unnamed;

import android.content.Context;

public class AppSettings extends AnkiDeckApi {

    public AppSettings(Context context) {
        super(context);
    }

    /**
     * Called before a camera recognition starts. The settings are read from SharedPreferences on
     * every call, so there is nothing to reload.
     */
    public final void refresh() {
    }
}
