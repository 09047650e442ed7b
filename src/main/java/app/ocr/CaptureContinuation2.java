/*
 * Holds the suspended state of CaptureService.runOcr so the call can pick up where it stopped. Its
 * public fields keep that method's values across suspension points, and label records the resume
 * point. On resumption, invokeSuspend stores the incoming value in lastResult, sets the sign bit
 * of label, and calls runOcr again with this object as its continuation.
 */
package app.ocr;

import android.graphics.Bitmap;

import com.lorvirix.CaptureService;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation classes emitted by the Kotlin coroutine lowering
public final class CaptureContinuation2 extends ContinuationImpl {
    public CaptureService service;
    public Object stageA;
    public int height;
    public List blocks;
    public Object stageB;
    public Bitmap bitmap;
    public Object stageC;
    public int index;
    public int count;
    public Object result;
    public int label;
    public String text;
    public int width;
    public Object lastResult;
    public ArrayList lines;
    public final CaptureService owner;
    public CaptureContinuation2(CaptureService captureService, Continuation continuation) {
      super(continuation);
      this.owner = captureService;
    }
    @Override
    public final Object invokeSuspend(Object object) {
      this.lastResult = object;
      this.label |= Integer.MIN_VALUE;
      CaptureService captureService = CaptureService.companion;
      // Null is passed as the first argument because the state comes from this object's fields.
      // runOcr's return value, which may be the suspended marker, goes straight back to the
      // resumer.
      Object result = this.owner.runOcr(null, this);
      return result;
    }
  }
