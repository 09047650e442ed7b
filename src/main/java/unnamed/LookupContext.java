package unnamed;

import android.content.Context;

/** Hands a screen to a lookup as the context it runs and reports in. */
public final class LookupContext implements ContextProvider3 {
    public final Context context;

    public LookupContext(Context context) {
        this.context = context;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }
}
