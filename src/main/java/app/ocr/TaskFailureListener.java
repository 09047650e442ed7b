/*
 * Turns a failed Play services Task into a failed coroutine resumption. The exception is wrapped
 * as a failure result and passed to the stored continuation, so the suspended caller gets it
 * thrown at its suspension point. All four modes do this. They differ only in the parameter name
 * the null check reports. MlTranslator uses mode 2 for model downloads and mode 3 for
 * translations.
 */
package app.ocr;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.CoroutinesKt;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Intrinsics;
import com.google.android.gms.tasks.OnFailureListener;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class TaskFailureListener implements OnFailureListener {
    public final int mode;
    public final CancellableContinuation continuation;
    public TaskFailureListener(CancellableContinuationImpl cancellableContinuationImpl, int mode) {
      this.mode = mode;
      this.continuation = cancellableContinuationImpl;
    }
    @Override
    public final void onFailure(Exception exception) {
      int i = this.mode;
      Continuation callback = this.continuation;
      switch (i) {
        case 0:
        Intrinsics.checkNotNullParameter("it", exception);
        // A null exception fails the null check before the continuation is resumed, so the caller
        // stays suspended.
        callback.resumeWith(CoroutinesKt.createFailure(exception));
        break;
        case 1:
        Intrinsics.checkNotNullParameter("it", exception);
        callback.resumeWith(CoroutinesKt.createFailure(exception));
        break;
        case 2:
        Intrinsics.checkNotNullParameter("e", exception);
        callback.resumeWith(CoroutinesKt.createFailure(exception));
        break;
        default:
        Intrinsics.checkNotNullParameter("e", exception);
        callback.resumeWith(CoroutinesKt.createFailure(exception));
        break;
      }
    }
  }
