/*
 * Declares what a capture session source offers: its overlay mode and started flag, creating a
 * stream over items and an OCR result, setting the overlay callback, and starting capture with a
 * continuation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface CaptureSessionFactory {
   OverlayMode getSessionConfig();

   boolean isStarted();

   StreamHandle createStream(ArrayList items, OcrResult ocrResult, boolean primaryEnabled, boolean secondaryEnabled, LabelViewBinder callback, OverlayCallback overlayCallback);

   void setCallback(OverlayCallback callback);

   Object startCapture(List items, Outcome3 outcome, int startValue, int endValue, TranslationCoroutine coroutine, KeyedValueSet values, CoroutineContinuation continuation);
}
