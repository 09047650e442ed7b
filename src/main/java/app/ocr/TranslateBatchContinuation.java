/*
 * Holds the suspended state of CaptureController.translateBatch, with index and count for its
 * loop. On resumption it stores the value, flags label, and re-enters translateBatch with this
 * continuation. The first argument, 0, is passed as it stands, and the method relies on the saved
 * fields.
 */
package app.ocr;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TranslateBatchContinuation extends ContinuationImpl {
    public int index;
    public Object result;
    public int label;
    public int count;
    public final CaptureController owner;
    public TranslateBatchContinuation(CaptureController captureController, Continuation continuation) {
      super(continuation);
      this.owner = captureController;
    }
    @Override
    public final Object invokeSuspend(Object object) {
      this.result = object;
      this.label |= Integer.MIN_VALUE;
      return this.owner.translateBatch(0, this);
    }
  }
