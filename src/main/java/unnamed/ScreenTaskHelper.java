package unnamed;

import android.app.Activity;

/** Runs the settings screen's update check on its host activity; the settings fragment keeps one. */
public final class ScreenTaskHelper {
    public final Activity activity;

    public ScreenTaskHelper(Activity activity) {
        this.activity = activity;
    }
}
