package unnamed;

import android.app.Activity;

import java.util.HashMap;

/**
 * The on-device model downloader of an activity: the download job running for each model id, and
 * the controller that keeps a download going. Its progress is shown in the activity.
 */
public final class ModelDownloader extends DownloadContext {
    public final Activity activity;
    public final HashMap activeJobs = new HashMap();
    public final DownloadController controller;

    public ModelDownloader(Activity activity, ListRefresher refresher, DownloadController controller) {
        super(activity, refresher);
        this.activity = activity;
        this.controller = controller;
    }
}
