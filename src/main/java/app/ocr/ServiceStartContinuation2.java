/*
 * Holds the suspended state of CaptureService.awaitReady. Each resumption stores the value in
 * result, marks label with its sign bit, and calls the static awaitReady again with the owner and
 * this continuation. Its result then goes back to the resumer.
 */
package app.ocr;

import com.lorvirix.CaptureService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceStartContinuation2 extends ContinuationImpl {
    public CaptureService service;
    public Object result;
    public int label;
    public final CaptureService owner;
    public ServiceStartContinuation2(CaptureService captureService, Continuation continuation) {
      super(continuation);
      this.owner = captureService;
    }
    @Override
    public final Object invokeSuspend(Object object) {
      this.result = object;
      this.label |= Integer.MIN_VALUE;
      Object result = CaptureService.awaitReady(this.owner, this);
      return result;
    }
  }
