package unnamed;

import android.content.Context;

/**
 * Where a model install asked for by ConsentAction ends: the screen's context, and the install
 * itself once consent and the metered-network confirmation are through.
 */
public abstract class ConsentHost {
    public final Context context;

    public ConsentHost(Context context) {
        this.context = context;
    }

    public abstract void install(ModelDownloadSource source, ConsentConfig config);
}
