package unnamed;

import android.content.Context;

public final class OcrSettings extends AnkiDeckApi {

    public OcrSettings(Context context) {
        super(context);
    }
}
