package unnamed;

import android.content.Context;

/** The cloud OCR client of the application, built once over the OCR processor and the application context. */
public final class OcrClient {
    public final OcrProcessor processor;
    public final Context context;

    public OcrClient(OcrProcessor processor, Context context) {
        this.processor = processor;
        this.context = context;
    }
}
