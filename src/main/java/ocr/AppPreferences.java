package ocr;

import android.content.Context;

import unnamed.AnkiDeckApi;

public final class AppPreferences extends AnkiDeckApi {

    public AppPreferences(Context context) {
        super(context);
    }
}
