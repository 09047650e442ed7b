package unnamed;

import android.content.Context;

/** The translation history store of one context (ContextServices holds the same store among other roles). */
public final class ContextStore {
    public final Context context;

    public ContextStore(Context context, boolean flag) {
        this.context = context;
    }

    public static ContextStore forContext(Context context) {
        return new ContextStore(context, false);
    }
}
