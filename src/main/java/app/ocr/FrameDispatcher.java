/*
 * Resumes a suspended coroutine with Unit on the next Choreographer frame, so a caller can wait
 * for one frame. A continuation that is no longer active, for example because it was cancelled, is
 * left alone and not resumed.
 */
package app.ocr;

import android.view.Choreographer;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class FrameDispatcher implements Choreographer.FrameCallback {
    public final CancellableContinuation continuation;
    public FrameDispatcher(CancellableContinuationImpl cancellableContinuation) {
      this.continuation = cancellableContinuation;
    }
    @Override
    public final void doFrame(long j) {
      if (((CancellableContinuation) this.continuation).isActive()) {
        ((CancellableContinuation) this.continuation).resumeWith(Unit.INSTANCE);
      }
    }
  }
