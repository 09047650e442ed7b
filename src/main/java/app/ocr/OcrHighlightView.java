package app.ocr;

import android.content.Context;
import android.view.View;

/** The OCR highlight view that the accessibility service lays over the screen; it fades out before it is removed. */
public final class OcrHighlightView extends View {
    public OcrHighlightView(Context context) {
        super(context);
    }
}
