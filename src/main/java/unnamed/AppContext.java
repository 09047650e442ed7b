package unnamed;

import android.content.Context;

public final class AppContext {
    public final Context context;

    public AppContext(Context context) {
        this.context = context;
    }
}
