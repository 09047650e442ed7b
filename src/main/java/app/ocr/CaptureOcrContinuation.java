/*
 * Holds the suspended state of CaptureService.translateResults. On resumption, invokeSuspend puts
 * the resumed value in result, flags label with its sign bit, and calls translateResults again
 * with this object, so the fields carry the loop position between awaited translations.
 */
package app.ocr;

import android.graphics.Bitmap;

import com.lorvirix.CaptureService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CaptureOcrContinuation extends ContinuationImpl {
    public CaptureService service;
    public Bitmap bitmap;
    public Object result;
    public Object pathA;
    public Object text;
    public Object pathB;
    public int index;
    public int label;
    public int count;
    public final CaptureService owner;
    public CaptureOcrContinuation(CaptureService captureService, Continuation continuation) {
      super(continuation);
      this.owner = captureService;
    }
    @Override
    public final Object invokeSuspend(Object object) {
      this.result = object;
      this.label |= Integer.MIN_VALUE;
      CaptureService captureService = CaptureService.companion;
      // Null is passed because the stored fields supply the state, not the argument.
      Object result = this.owner.translateResults(null, this);
      return result;
    }
  }
