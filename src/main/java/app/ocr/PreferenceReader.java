package app.ocr;

import android.content.Context;

import unnamed.AnkiDeckApi;

public final class PreferenceReader extends AnkiDeckApi {

    public PreferenceReader(Context context) {
        super(context);
    }
}
