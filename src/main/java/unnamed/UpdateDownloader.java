package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Downloads an app update for the activity that asked for it; progress is posted to its UI
 * thread and shown with the strings of its context.
 */
public final class UpdateDownloader {
    public final Activity activity;
    public final Context context;

    public UpdateDownloader(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }
}
