package app.ocr;

import android.content.Context;

import unnamed.AnkiDeckApi;

public final class OverlayPrefs extends AnkiDeckApi {

    public OverlayPrefs(Context context) {
        super(context);
    }
}
