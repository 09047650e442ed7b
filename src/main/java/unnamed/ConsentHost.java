package unnamed;

import android.content.Context;

/**
 * Where a model install asked for by ConsentAction ends: the screen's context and the list its
 * download refreshes, and the install itself once consent and the metered-network confirmation are through.
 */
public abstract class ConsentHost extends DownloadContext {
    public ConsentHost(Context context, ListRefresher refresher) {
        super(context, refresher);
    }

    public abstract void install(ModelDownloadSource source, ConsentConfig config);
}
