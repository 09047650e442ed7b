package unnamed;

import android.content.Context;

/**
 * What an AnkiDroid call is made from: the context the API is opened with.
 */
public final class CallBuilder {
    public final Context context;

    public CallBuilder(Context context) {
        this.context = context;
    }
}
