/*
 * Holds the suspended state of CaptureService.captureLoop, covering the bitmaps, recognised blocks
 * and lines, loop counters and dimensions that method keeps between suspension points. Each
 * resumption records the incoming value in lastResult and marks label with its sign bit. It then
 * re-enters captureLoop with this continuation, and the result flows back unchanged.
 */
package app.ocr;

import android.graphics.Bitmap;

import com.lorvirix.CaptureService;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation classes emitted by the Kotlin coroutine lowering
public final class CaptureLoopContinuation extends ContinuationImpl {
    public CaptureService service;
    public Bitmap bitmap;
    public Bitmap croppedBitmap;
    public CaptureJobHolder holder;
    public Object stageA;
    public String text;
    public String resultText;
    public List blocks;
    public ArrayList lines;
    public int index;
    public int count;
    public int width;
    public int height;
    public Object lastResult;
    public int label;
    public final CaptureService owner;
    public CaptureLoopContinuation(CaptureService captureService, Continuation continuation) {
      super(continuation);
      this.owner = captureService;
    }
    @Override
    public final Object invokeSuspend(Object object) {
      this.lastResult = object;
      this.label |= Integer.MIN_VALUE;
      CaptureService captureService = CaptureService.companion;
      // Null is passed because the loop reads its state from this object's fields rather than from
      // the argument.
      return this.owner.captureLoop(null, this);
    }
  }
