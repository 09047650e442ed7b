package unnamed;

import android.content.Context;

/** Where a model download reports to: the context its messages are shown in and the list refreshed after it. */
public class DownloadContext {
    public final Context context;
    public final ListRefresher refresher;

    public DownloadContext(Context context, ListRefresher refresher) {
        this.context = context;
        this.refresher = refresher;
    }
}
