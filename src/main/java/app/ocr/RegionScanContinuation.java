/*
 * Holds the suspended state of JapaneseOcr.recognizeStructured, including source and result
 * bitmaps, scale, recognised text, page index and a done flag. On resumption the value goes into
 * result, label gets its sign bit set, and the method is re-entered with this continuation.
 */
package app.ocr;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation classes emitted by the Kotlin coroutine lowering
public final class RegionScanContinuation extends ContinuationImpl {
    public JapaneseOcr pipeline;
    public Bitmap sourceBitmap;
    public float scale;
    public boolean done;
    public Bitmap resultBitmap;
    public String text;
    public int pageIndex;
    public Object result;
    public int label;
    public final JapaneseOcr this$0;
    public RegionScanContinuation(JapaneseOcr japaneseOcr, Continuation continuation) {
      super(continuation);
      this.this$0 = japaneseOcr;
    }
    @Override
    public final Object invokeSuspend(Object object) {
      this.result = object;
      this.label |= Integer.MIN_VALUE;
      // The placeholder arguments (null, null, false, 0) are passed as they stand. The method
      // continues from the saved fields.
      return this.this$0.recognizeStructured(null, null, false, 0, this);
    }
  }
