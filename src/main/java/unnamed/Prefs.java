package unnamed;

import android.content.Context;

public final class Prefs extends AnkiDeckApi {

    public Prefs(Context context) {
        super(context);
    }
}
