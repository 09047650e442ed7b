package unnamed;

import android.content.Context;


public final class AppPreferences extends AnkiDeckApi {

    public AppPreferences(Context context) {
        super(context);
    }
}
