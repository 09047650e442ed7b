/*
 * Adapts one CancellableContinuationImpl to the Transformer interface, so that a callback's value,
 * or a fixed value, resumes a waiting coroutine. resultKind is fixed at construction and decides
 * both how obj is cast and what the continuation receives. resume calls transform and drops its
 * result, and every branch returns tp3.a.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;

import com.google.mlkit.vision.text.Text;
import com.lorvirix.CaptureService;

import java.util.Set;
import kotlin.Unit;

public final class ContinuationResumer2 implements Transformer {

    public final int resultKind;
    public final CancellableContinuationImpl continuation;

    public ContinuationResumer2(CancellableContinuationImpl continuation, int resultKind) {
        this.resultKind = resultKind;
        this.continuation = continuation;
    }

    public final void resume(Object obj) {
        transform(obj);
    }

    // Resumes the continuation with a value chosen by resultKind.
    @Override
    public final Object transform(Object obj) {
        switch (resultKind) {
            // Kinds 0 and 1 resume with false, and kind 2 with null, but only while the
            // continuation is still active, so a call after cancellation or completion does
            // nothing.
            case 0: {
                CancellableContinuationImpl cont = continuation;
                if (cont.isActive()) {
                    cont.resumeWith(Boolean.FALSE);
                }
                return tp3.a;
            }
            case 1: {
                CancellableContinuationImpl cont = continuation;
                if (cont.isActive()) {
                    cont.resumeWith(Boolean.FALSE);
                }
                return tp3.a;
            }
            case 2: {
                CancellableContinuationImpl cont = continuation;
                CaptureService caller = CaptureService.instance;
                if (cont.isActive()) {
                    cont.resumeWith(null);
                }
                return tp3.a;
            }
            case 3: {
                CancellableContinuationImpl cont = continuation;
                // Kinds 3 and 5, and any kind outside 0 to 6, pass obj through after a cast, with
                // no isActive check. An obj of the wrong type throws ClassCastException before
                // resumeWith runs, so the continuation stays waiting.
                Text result = (Text) obj;
                cont.resumeWith(result);
                return tp3.a;
            }
            case 4: {
                CancellableContinuationImpl cont = continuation;
                // The cast to Void succeeds only for null, since Void has no instances. Kinds 4
                // and 6 then ignore obj and resume with tp3.a.
                Void task = (Void) obj;
                Unit result = tp3.a;
                cont.resumeWith(result);
                return tp3.a;
            }
            case 5: {
                CancellableContinuationImpl cont = continuation;
                Set result = (Set) obj;
                cont.resumeWith(result);
                return tp3.a;
            }
            case 6: {
                CancellableContinuationImpl cont = continuation;
                Throwable caught = (Throwable) obj;
                Unit result = tp3.a;
                cont.resumeWith(result);
                return tp3.a;
            }
            default: {
                CancellableContinuationImpl cont = continuation;
                String result = (String) obj;
                cont.resumeWith(result);
                return tp3.a;
            }
        }
    }
}
