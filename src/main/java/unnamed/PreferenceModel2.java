package unnamed;

import android.content.Context;

public final class PreferenceModel2 extends AnkiDeckApi {

    public PreferenceModel2(Context context) {
        super(context);
    }
}
