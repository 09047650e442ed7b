package unnamed;

import android.content.Context;

public class AppSettings extends AnkiDeckApi {

    public AppSettings(Context context) {
        super(context);
    }
}
