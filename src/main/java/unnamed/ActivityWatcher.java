package unnamed;

import android.app.Application;

/**
 * The application the activity watcher's callbacks were registered with, so they are registered
 * once.
 */
public final class ActivityWatcher {
    public static Application application;
}
