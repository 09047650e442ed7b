package unnamed;

import android.content.Context;

public final class AppPrefs extends AnkiDeckApi {

    public AppPrefs(Context context) {
        super(context);
    }
}
