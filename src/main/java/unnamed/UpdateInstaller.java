package unnamed;

import android.content.Context;

/** Installs a downloaded app update; this context opens the unknown-sources settings when needed. */
public final class UpdateInstaller {
    public final Context context;

    public UpdateInstaller(Context context) {
        this.context = context;
    }
}
