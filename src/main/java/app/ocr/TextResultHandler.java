/*
 * Resumes a suspended coroutine with a successful task value and returns Unit. The mode sets the
 * expected value type. Modes 0 and 1 cast it to an ML Kit Text, and any other mode casts it to a
 * String. MlTranslator.translate uses mode 2 for that case. A value of the wrong type throws
 * ClassCastException before the continuation is resumed.
 */
package app.ocr;

import com.google.mlkit.vision.text.Text;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

// Success callbacks that resume a suspended coroutine with the task result
public final class TextResultHandler extends Lambda implements Function1 {
    public final int mode;
    public final CancellableContinuation continuation;
    public TextResultHandler(CancellableContinuationImpl cancellableContinuation, int mode) {
      super(1);
      this.mode = mode;
      this.continuation = cancellableContinuation;
    }
    @Override
    public final Object invoke(Object object) {
      Unit it = Unit.INSTANCE;
      Continuation callback = this.continuation;
      switch (this.mode) {
        case 0: {
          Text it_1 = (Text) object;
          switch (this.mode) {
            case 0:
            // The raw value is passed to resumeWith, which the coroutine receives as a successful
            // result.
            callback.resumeWith(it_1);
            break;
            default:
            callback.resumeWith(it_1);
            break;
          }
          return it;
        }
        case 1: {
          Text it_2 = (Text) object;
          switch (this.mode) {
            case 0:
            callback.resumeWith(it_2);
            break;
            default:
            callback.resumeWith(it_2);
            break;
          }
          return it;
        }
        default:
        // The translated string comes back to the suspended translate call through this branch.
        callback.resumeWith((String) object);
        return it;
      }
    }
  }
