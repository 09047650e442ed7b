package unnamed;

import android.app.Activity;

/** Shows a download's progress in the activity's progress dialog. */
public final class DownloadDialogHelper {
    public final Activity activity;

    public DownloadDialogHelper(Activity activity) {
        this.activity = activity;
    }
}
