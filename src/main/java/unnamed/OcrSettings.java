package unnamed;

import android.content.Context;

public final class OcrSettings extends AnkiDeckApi {
    /** Whose OCR pack choice a read takes: the capture's (GLOBAL), the image import's or the camera's. */
    public SettingsStore scope = SettingsStore.GLOBAL;

    public OcrSettings(Context context) {
        super(context);
    }
}
