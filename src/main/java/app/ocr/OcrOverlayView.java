package app.ocr;

import android.content.Context;
import android.view.View;

/** The OCR overlay view that the accessibility service lays over the screen; it fades out before it is removed. */
public final class OcrOverlayView extends View {
    public OcrOverlayView(Context context) {
        super(context);
    }
}
