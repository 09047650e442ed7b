package unnamed;

import android.content.Context;

/** Where a model download reports to: the context its messages are shown in and the list refreshed after it. */
public class DownloadContext extends ActionItem {
    public final Context context;
    public final ListRefresher refresher;

    public DownloadContext(Context context, ListRefresher refresher) {
        super(context);
        this.context = context;
        this.refresher = refresher;
    }
}
