/*
 * Holds the suspended state of JapaneseOcr.recognizeLines, including the source bitmap, scale,
 * result bitmap and recognised text. Each resumption puts the incoming value in input, marks label
 * with its sign bit, and re-enters recognizeLines with null arguments and this continuation, which
 * supplies the state.
 */
package app.ocr;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation classes emitted by the Kotlin coroutine lowering
public final class TranslateContinuation extends ContinuationImpl {
    public JapaneseOcr owner;
    public Bitmap sourceBitmap;
    public float scale;
    public Bitmap resultBitmap;
    public String text;
    public Object input;
    public int label;
    public final JapaneseOcr pipeline;
    public TranslateContinuation(JapaneseOcr japaneseOcr, Continuation continuation) {
      super(continuation);
      this.pipeline = japaneseOcr;
    }
    @Override
    public final Object invokeSuspend(Object object) {
      this.input = object;
      this.label |= Integer.MIN_VALUE;
      return this.pipeline.recognizeLines(null, null, this);
    }
  }
